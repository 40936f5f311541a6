/*
 * Wraps AssortmentReporter calls for loading, saving and submitting assortment reports.
 * loadOrderStatus and submitReport return cold flows, so the gateway call runs only when a flow is
 * collected, runs again on each collection, and emits one result. saveReport instead suspends on
 * the persist call directly.
 */
package no.callelor.feltlogger.datasources.report

import java.util.Date
import kotlinx.coroutines.flow.flow
import no.callelor.common.AssortmentMatch
import no.callelor.feltlogger.datasources.gateway.AssortmentReporter

class ReportRepository(
    private val datasource: AssortmentReporter
) {

    fun loadOrderStatus(orgNum: String, orderId: String, isHarvester: Boolean) = flow {
        val match = datasource.newAssortmentMatch(orgNum,orderId, isHarvester)
        this.emit(match)
    }

    suspend fun saveReport(report: AssortmentMatch) {
        datasource.persistAndReportPbAssortmentMatch(report)
    }

    fun submitReport(
        fileName: String,
        fileDateChanged: Date,
        localFilePath: String,
        localFilePathZip: String,
        orgNum: String,
        orderId: String,
        locationId: String?,
        ssid: String,
        cpuId: String
        ) = flow {
        // The zipped file path is passed before the plain file path.
        val match = datasource.parsedVolumesPbAssortmentMatch(
            fileName, fileDateChanged, localFilePathZip, localFilePath, orgNum, orderId, locationId, ssid, cpuId
        )
        // If the gateway call throws, nothing is emitted and the exception reaches the collector.
        this.emit(match)
    }


}
