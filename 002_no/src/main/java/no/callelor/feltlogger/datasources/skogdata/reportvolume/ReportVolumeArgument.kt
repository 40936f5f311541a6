package no.callelor.feltlogger.datasources.skogdata.reportvolume

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * What a volume report is made from: a picked production file or numbers keyed in by hand. The
 * base holds the order's keys as the subclasses hand them on; they are not written when an
 * argument is serialized (each subclass writes its own fields).
 */
@Serializable
sealed class ReportVolumeArgument(
    @Transient val reportOrgNum: String = "",
    @Transient val reportOrderId: String = "",
    @Transient val reportIsHarvester: Boolean = false,
    @Transient val reportFinishTwico: Boolean = false,
) {
    /**
     * Subtype of ReportVolumeArgument under a fixed serial name. finishTwico defaults to false, so a
     * payload without it decodes as false. It is forwarded to the base class with orgNum, orderId and
     * isHarvester.
     */
    @Serializable
    @SerialName("no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument.PickVolumeFile")
    data class PickVolumeFile(
        val orgNum: String,
        val orderId: String,
        val isHarvester: Boolean,
        val finishTwico: Boolean = false,
        val fileName: String,
        val fileDateChanged: Long,
        val path: String,
        val localFilePath: String,
        val ssid: String,
        val cpuId: String,
        val fromAutoReport: Boolean,
    ) : ReportVolumeArgument(
        orgNum,
        orderId,
        isHarvester,
        finishTwico,
    )

    /**
     * Serialized as a subtype of ReportVolumeArgument under this fixed name, so renaming or moving the
     * class keeps stored or passed arguments decodable. Always passes false for finishTwico.
     */
    @Serializable
    @SerialName("no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument.ManualReport")
    data class ManualReport(
        val orgNum: String,
        val orderId: String,
        val isHarvester: Boolean,
    ) : ReportVolumeArgument(
        orgNum,
        orderId,
        isHarvester,
        false,
    )
}
