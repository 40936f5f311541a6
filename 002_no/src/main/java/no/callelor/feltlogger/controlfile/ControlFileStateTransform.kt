/*
 * Forwards into a collector either the local store's writeFlow for the organisation, machine id
 * and file bytes, or a single null when either input is missing.
 */
package no.callelor.feltlogger.controlfile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import no.callelor.common.ControlFileReminderDto
import no.callelor.feltlogger.core.ControlFileDb

internal class ControlFileStateTransform(private val orgNum: String?, private val orderRepository: OrderRepository) {
    suspend fun transform(collector: FlowCollector<ControlFileReminderDto?>, controlFile: ControlFileDb?) {
        val flow = if (controlFile != null && orgNum != null) {
            orderRepository.localStore.writeFlow(orgNum, controlFile.machineId, controlFile.fileBytes)
        } else {
            // Without a control file or organisation number, a single null is emitted
            flowOf(null)
        }
        // emitAll collects the chosen flow to completion, so this suspends until it ends.
        collector.emitAll(flow)
    }
}
