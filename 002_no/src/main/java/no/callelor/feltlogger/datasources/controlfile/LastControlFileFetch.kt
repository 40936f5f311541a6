/*
 * Fetches the latest control file report for an organisation and machine from the data source's
 * store and emits it into the caller's flow.
 */
package no.callelor.feltlogger.datasources.controlfile

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.ControlFileReport
import no.callelor.common.Logger
import no.callelor.service.ErrorMessages

internal class LastControlFileFetch(
    private val controlFileDataSource: ControlFileDataSource,
    private val orgNum: String,
    private val machineId: String,
) {
    // Emits the latest control file report, or null if it could not be fetched.
    suspend operator fun FlowCollector<ControlFileReport?>.invoke() {
        try {
            val controlFile = controlFileDataSource.store.getLatestControlFileReport(orgNum, machineId)
            emit(controlFile)
        } catch (e: Exception) {
            // Unlike the upload path, this logs at normal level with only the formatted error
            // message, not the exception object.
            Logger.log(controlFileDataSource.tag, "Failed to get last control file for $orgNum:  ${ErrorMessages(e)}")
            emit(null)
        }
    }
}
