/*
 * Loads a volume report for one order and organisation and emits it as a sequence of results: an
 * optional loading marker, then the locally stored report dated by its last server update, then,
 * when online, a freshly fetched report. If the remote fetch fails, the local report is emitted
 * again, flagged as offline. Any failure before that ends the flow with an error result.
 */
package no.callelor.feltlogger.datasources.report

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.RemoteMeta
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.ViewMetaDated
import no.callelor.feltlogger.keyfigures.VolumeReportViewModel
import no.callelor.library.feature.common.CancellationUtils

internal suspend fun FlowCollector<Result2<VolumeReportViewModel>>.ReportViewModelLoader2(
    reportDataSource: ReportDataSource,
    orderId: String,
    orgNum: String,
    refresh: RefreshReport?,
) {
    Logger.b(reportDataSource.tag, "Update ReportViewModel for order $orderId and $orgNum.")
    try {
        // Only an initial load with no refresh request emits the loading marker.
        if (refresh == null)
            emit(LoadingResult)
        // Fetch local version of report
        val localReport = reportDataSource.datasource.pbVolumeReport(orgNum, orderId, true)

        // Emit initial results
        val now = reportDataSource.featureSource.isOnline()
        // updatedFromServer holds seconds and Date expects milliseconds, so 1700000000 becomes
        // 1700000000000.
        val localVersion =
            Date(TimeUnit.SECONDS.toMillis(localReport.updatedFromServer.toLong()))
        emit(SuccessResult(localReport, ViewMetaDated(localVersion, now)))

        // The remote fetch is tried only when the online check returned true, so an offline caller
        // receives just the local emission.
        if (now) {
            // Get online version
            try {
                Logger.b(reportDataSource.tag, "GET web")
                val report = reportDataSource.datasource.pbVolumeReport(orgNum, orderId, false)
                emit(SuccessResult(report, RemoteMeta))
            } catch (e: Exception) {
                if (!CancellationUtils.isCancellation(e)) {
                    Logger.d(
                        reportDataSource.tag,
                        "Failed to fetch report view model web: ${e.message}"
                    )
                }
                // Fall back to the local version, marked as offline
                emit(SuccessResult(localReport, ViewMetaDated(localVersion, false)))
            }
        }
    } catch (e: Exception) {
        // Cancellation exceptions are not logged here, but an ErrorResult is still emitted for
        // them.
        if (!CancellationUtils.isCancellation(e)) {
            Logger.d(reportDataSource.tag, "Failed to get report view model", e)
        }
        emit(ErrorResult(e))
    }
}
