package no.callelor.feltlogger.datasources.skogdata.reportvolume

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import no.callelor.common.Logger
import no.callelor.library.report.ReportMethod

/**
 * Keeps the log of volume reports per order: how each report was made ([logReportMethod]), the
 * reports themselves ([logReport]) and the order's report once signed ([report]). The log of an
 * order is dropped with [deleteReports] when its job is deleted.
 */
class ReportVolumeService {
    private val lock = Mutex()
    private val methods = mutableMapOf<String, ReportMethod>()
    private val reportCounts = mutableMapOf<String, Int>()

    /** Remembers how the report for this order was made; a later report replaces it. */
    suspend fun logReportMethod(method: ReportMethod, orderId: String) {
        lock.withLock { methods[orderId] = method }
        Logger.info(TAG, "Report method for order $orderId: $method")
    }

    /** Logs one report for the order at the pickup location and counts it. */
    suspend fun logReport(orderId: String, pickupLocationId: String?, isNew: Boolean) {
        val count = lock.withLock {
            (reportCounts.getOrElse(orderId) { 0 } + 1).also { reportCounts[orderId] = it }
        }
        val kind = if (isNew) "new" else "changed"
        Logger.info(TAG, "Volume report $count ($kind) for order $orderId at pickup location $pickupLocationId")
    }

    /** Logs the order's volume report once its work order is signed, with how it was made. */
    suspend fun report(orgNum: String, orderId: String) {
        val (method, count) = lock.withLock { methods[orderId] to (reportCounts[orderId] ?: 0) }
        Logger.info(TAG, "Volume reported for org $orgNum order $orderId: $count report(s), method ${method ?: "unknown"}")
    }

    /** Drops the order's report log. */
    suspend fun deleteReports(orgNum: String, orderId: String) {
        lock.withLock {
            methods.remove(orderId)
            reportCounts.remove(orderId)
        }
        Logger.info(TAG, "Deleted volume reports for org $orgNum order $orderId")
    }

    private companion object {
        const val TAG = "ReportVolumeService"
    }
}
