/*
 * Models an edit to one volume, identified by VolumeId, as either a delta or a new total value.
 */
package no.callelor.feltlogger.pickup

sealed class VolumeChange(
    open val volumeId: VolumeId
) {
    data class DeltaVolume(
        override val volumeId: VolumeId,
        val volumeDelta: Double
    ) : VolumeChange(volumeId)

    data class TotalVolume(
        override val volumeId: VolumeId,
        val volumeTotal: Double
    ) : VolumeChange(volumeId)
}
