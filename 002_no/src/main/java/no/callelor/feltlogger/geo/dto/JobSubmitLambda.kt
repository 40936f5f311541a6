/*
 * Observes work orders for the given organisation number and order id, passing the attachments'
 * file names, and forwards every emitted file check to the collector until that flow ends.
 */
package no.callelor.feltlogger.geo.dto

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import no.callelor.feltlogger.datasources.skogdata.files.SkogDataAttachmentDto
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileCheck

internal suspend fun JobSubmitLambda(
    orderFlows: OrderFlows,
    orgNum: String,
    orderId: String,
    collector: FlowCollector<FileCheck>,
    attachments: List<SkogDataAttachmentDto>
) {
    val fileNames = attachments.map { it.fileName }
    val flow = orderFlows.catalog.observeWorkOrders(orgNum, orderId, fileNames)
    collector.emitAll(flow)
}
