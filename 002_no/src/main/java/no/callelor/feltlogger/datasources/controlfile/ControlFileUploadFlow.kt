/*
 * Wraps one ControlFileUpload in a cold inner flow and forwards its emissions to the caller.
 */
package no.callelor.feltlogger.datasources.controlfile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import no.callelor.common.ControlFileReminderDto

internal class ControlFileUploadFlow(
    private val controlFileDataSource: ControlFileDataSource,
    private val orgNum: String,
    private val fileName: String,
    private val fileBytes: ByteArray,
) {
    suspend operator fun FlowCollector<ControlFileReminderDto?>.invoke(attempt: Int) {
        // A new ControlFileUpload is built on every call, so each invocation repeats the store
        // request and emits one value, a reminder or null.
        emitAll(flow { with(ControlFileUpload(controlFileDataSource, orgNum, fileName, fileBytes)) { invoke() } })
    }
}
