package no.callelor.feltlogger.datasources.skogdata.reportvolume

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
