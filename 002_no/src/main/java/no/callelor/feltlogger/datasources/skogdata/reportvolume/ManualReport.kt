package no.callelor.feltlogger.datasources.skogdata.reportvolume

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
