/*
 * Observes work orders for one fixed organisation and order, given the attachment ids, and relays
 * each FileCheck to the collector.
 */
package no.callelor.feltlogger.features.job.signing

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileCheck

internal class WorkOrderLoadLambda(
    private val repository: SignWorkOrderRepository,
    private val orgNum: String,
    private val orderId: String,
): suspend (FlowCollector<FileCheck>, List<String>) -> Unit {
    override suspend operator fun invoke(c: FlowCollector<FileCheck>, attachmentIds: List<String>) {
        val loader = repository.signingService.observeWorkOrders(orgNum, orderId, attachmentIds)
        // Suspends until the observed flow completes.
        c.emitAll(loader)
    }
}
