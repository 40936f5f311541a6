/*
 * Asks the data source's store whether a control file reminder applies to one uploaded file,
 * written as a FlowCollector extension so a flow builder can run it.
 */
package no.callelor.feltlogger.datasources.controlfile

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.ControlFileReminderDto
import no.callelor.common.Logger

internal class ControlFileUpload(
    private val controlFileDataSource: ControlFileDataSource,
    private val orgNum: String,
    private val fileName: String,
    private val fileBytes: ByteArray,
) {
    // Emits the control file reminder, or null if the request failed.
    suspend operator fun FlowCollector<ControlFileReminderDto?>.invoke() {
        try {
            val reminder = controlFileDataSource.store.shouldShowControlFileReminder(
                orgNum,
                fileName,
                fileBytes
            )
            emit(reminder)
        } catch (e: Exception) {
            // The failure is logged with the file name and absorbed here rather than rethrown, so
            // collectors see null instead.
            Logger.logError(controlFileDataSource.tag, "Failed to get control file alert ($fileName)", e)
            emit(null)
        }
    }
}
