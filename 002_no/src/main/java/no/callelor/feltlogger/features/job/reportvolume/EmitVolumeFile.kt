/*
 * Submits a picked volume file through the report source. Every AssortmentMatch the returned flow
 * emits is forwarded into the caller's collector, and the call finishes when that flow completes.
 */
package no.callelor.feltlogger.features.job.reportvolume

import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import no.callelor.common.AssortmentMatch
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument

internal class EmitVolumeFile(
    private val repository: ReportVolumeRepository,
    private val type: ReportVolumeArgument.PickVolumeFile,
    private val locationId: String?,
) {

    /**
     * file must not be null, because the !! throws NullPointerException before anything is
     * submitted. fileDateChanged is passed to Date as epoch milliseconds.
     */
    suspend operator fun invoke(collector: FlowCollector<AssortmentMatch>, file: String?) {
        collector.emitAll(repository.reportSource.submitReport(
            fileName = type.fileName,
            fileDateChanged = Date(type.fileDateChanged),
            localFilePath = type.localFilePath,
            localFilePathZip = file!!,
            orgNum = type.orgNum,
            orderId = type.orderId,
            locationId = locationId,
            ssid = type.ssid,
            cpuId = type.cpuId
        ))
    }
}
