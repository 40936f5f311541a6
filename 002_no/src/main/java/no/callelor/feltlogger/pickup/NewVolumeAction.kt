/*
 * ReportAction carrying a volume id, volume text and ChangeKind; toString prints NewVolume.
 */
package no.callelor.feltlogger.pickup

data class NewVolumeAction(
    val volumeId: VolumeId,
    val volume: String,
    val type: ChangeKind,
) : ReportAction() {
    override fun toString(): String = "NewVolume(volumeId=$volumeId, volume=$volume, type=$type)"
}
