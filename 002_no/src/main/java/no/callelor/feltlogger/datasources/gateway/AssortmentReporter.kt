package no.callelor.feltlogger.datasources.gateway

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.common.AssortmentMatch
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.common.ProductionFlags
import no.callelor.common.TextNormalizer
import no.callelor.common.VolumesRequest
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.keyfigures.VolumeReportViewModel
import no.callelor.library.files.FileNameFilter
import no.callelor.service.call

class AssortmentReporter(internal val client: GoInitializer) {

    suspend fun canSwitchEverythingDoneSwitch(isHarvester: Boolean, orgNum: String, orderId: String) = call("CanSwitchEverythingDoneSwitch") {
        client.storage.canSwitchEverythingDone(orgNum, orderId, isHarvester)
    }

    suspend fun pbVolumeReport(orgNum: String, orderId: String, cached: Boolean) = call("PBVolumeReport") {
        client.storage.callRemote("PBVolumeReport", MeasuringTicketsRequest(orgNum = orgNum, orderId = orderId, cached = cached), MeasuringTicketsRequest.ADAPTER, VolumeReportViewModel.ADAPTER)
    }

    suspend fun productionStatus(orgNum: String, orderId: String, cached: Boolean) = call("ProductionStatus") {
        client.storage.callRemote("ProductionStatus", MeasuringTicketsRequest(orgNum = orgNum, orderId = orderId, cached = cached), MeasuringTicketsRequest.ADAPTER, ProductionFlags.ADAPTER)
    }

    /**
     * Cold: each collection fetches the order's production status from the service once.
     */
    fun observeMatchByOrderIdAndOrgNum(orderId: String, orgNum: String): Flow<ProductionFlags> = flow {
        emit(productionStatus(orgNum, orderId, cached = false))
    }

    suspend fun newAssortmentMatch(orgNum: String, orderId: String, isHarvester: Boolean) = call("NewAssortmentMatch") {
        client.storage.callRemote("NewAssortmentMatch", MeasuringTicketsRequest(orgNum = orgNum, orderId = orderId, IsHarvester = isHarvester), MeasuringTicketsRequest.ADAPTER, AssortmentMatch.ADAPTER)
    }

    /**
     * Issues one remote call that parses the volumes file and returns the resulting assortment
     * match.
     */
    suspend fun parsedVolumesPbAssortmentMatch(
        fileName: String,
        fileDateChanged: Date,
        localFilePathZip: String,
        localFilePath: String,
        orgNum: String,
        orderId: String,
        locationId: String?,
        ssid: String,
        cpuId: String,
    ) = call("ParsedVolumes_PBAssortmentMatch") {
        // The filter checks the normalized name, while the request still carries the original
        // fileName.
        val normalizedFileName = TextNormalizer.normalize(fileName)
        val archivePdf = FileNameFilter.accepts(normalizedFileName)
        // Converts the change time from epoch milliseconds to fractional seconds, e.g. 1500 ms
        // becomes 1.5.
        val timestamp = fileDateChanged.time.toDouble() / 1_000.0
        var pdfZipPath = localFilePathZip
        // The zip path is sent only when the normalized file name passes the filter; otherwise an
        // empty path goes in the request.
        if (!archivePdf) pdfZipPath = ""
        client.storage.callRemote(
            "ParsedVolumes_PBAssortmentMatch",
            VolumesRequest(localFilePath, orgNum, orderId, locationId ?: "", timestamp, ssid, cpuId, pdfZipPath, fileName),
            VolumesRequest.ADAPTER,
            AssortmentMatch.ADAPTER,
        )
    }

    suspend fun persistAndReportPbAssortmentMatch(assortmentMatch: AssortmentMatch) =
        call("PersistAndReportPBAssortmentMatch", PersistAssortmentMatch(this, assortmentMatch))
}
