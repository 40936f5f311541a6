package no.callelor.feltlogger.features.job.reportvolume.register

import kotlinx.coroutines.flow.MutableStateFlow
import no.callelor.common.AssortmentMatch
import no.callelor.common.Logger
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.pickup.ChangeKind
import no.callelor.feltlogger.pickup.VolumeChange
import no.callelor.feltlogger.pickup.VolumeDelta
import no.callelor.feltlogger.pickup.VolumeId
import no.callelor.feltlogger.pickup.VolumeReportBuilder
import no.callelor.feltlogger.pickup.VolumeTotal
import no.callelor.feltlogger.pickup.lengthOf
import no.callelor.feltlogger.pickup.segmentFor
import no.callelor.feltlogger.pickup.segmentsOf
import no.callelor.feltlogger.pickup.toKey
import kotlin.math.roundToInt

/**
 * Stores and maintains changes made to volumes and data for each assortment.
 */
class UserVolumeRegistrar(
  private val store: VolumeReportBuilder,
  private val sink: ToastService,
) {
  private val logTag = "UserVolumeRegistration"
  val changes = MutableStateFlow<List<VolumeChange>>(emptyList())

  suspend fun addChange(volumeId: VolumeId, value: String, kind: ChangeKind) {
    if (value.isBlank()) return
    try {
      // Accepts a lone "-" as zero, comma decimals and the unicode minus sign
      val volumeValue = if (value == "-") 0.0
      else value.replace(",", ".").replace("\u2212", "-").toDouble()
      // Each volume keeps at most one change: the new one replaces any earlier change for the same
      // id.
      val others = getChangesExcluding(volumeId)
      when (kind) {
        ChangeKind.Delta -> others.add(VolumeDelta(volumeId, volumeValue))
        ChangeKind.NewTotal -> others.add(VolumeTotal(volumeId, volumeValue))
      }
      changes.emit(others)
    } catch (e: Exception) {
      // A value that does not parse as a number ends up here and leaves the changes unchanged.
      Logger.error(logTag, "Failed to register volume: $volumeId", e)
      sink.show(store.loadTitle())
    }
  }

  // Pushes a quick +/- change for the volume. The registered value cycles between full, half,
  // quarter and zero length, depending on the assortment's length and number of segments.
  suspend fun addDefaultChange(assortment: AssortmentMatch, volumeId: VolumeId) {
    // Throws if no record of the assortment has this key; the exception is not caught here.
    val record = assortment.records.first { it.toKey() == volumeId }
    val value = segmentFor(assortment, record, changes.value).second

    val volumeLength = lengthOf(assortment, volumeId.assortment)
    val half = (volumeLength / 2.0).roundToInt().toDouble()
    val quarter = (volumeLength / 4.0).roundToInt().toDouble()
    val segments = segmentsOf(assortment, volumeId.assortment).size

    val volumeChange = when {
      value == 0.0 -> {
        // Nothing is currently specified. Addition of full length
        VolumeDelta(volumeId, volumeLength)
      }
      // Halving needs at least 6.0 length and two segments; with a 10.0 length, 10.0 becomes 5.0.
      volumeLength >= 6.0 && segments >= 2 && value == volumeLength -> {
        // Set to half length
        VolumeDelta(volumeId, half)
      }
      // Quartering needs at least 8.0 length and four segments; with a 10.0 length, 5.0 becomes
      // 3.0, since 2.5 rounds up.
      volumeLength >= 8.0 && segments >= 4 && value == half -> {
        // Set to quarter length
        VolumeDelta(volumeId, quarter)
      }
      // Catches values that match no step of the cycle, for example 3.0 on a 10.0 length where
      // half is 5.0 and quarter is 3.0 rounds from 2.5, and resets them to full length.
      value != half && value != quarter && value != volumeLength -> {
        // A weird value is set. Set to full length
        VolumeDelta(volumeId, volumeLength)
      }

      else -> VolumeDelta(volumeId, 0.0)
    }

    val others = getChangesExcluding(volumeId)
    others.add(volumeChange)
    changes.emit(others)
  }

  private fun getChangesExcluding(volumeId: VolumeId) =
    changes.value
      .filter { it.volumeId != volumeId }
      .toMutableList()
}
