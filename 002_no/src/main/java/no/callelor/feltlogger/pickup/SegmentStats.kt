/*
 * Computes per-record and summed volumes for an assortment match by comparing its original
 * records, its current records and a list of pending volume changes. Records in different lists
 * are matched by a key built from species, quality code, and diameter class code and label.
 * segmentFor resolves one record to a triple of original volume, change and result. The sum
 * helpers filter the current records by species, quality and diameter class, then add up one part
 * of that triple. Record volumes are rounded to whole numbers before any arithmetic.
 */
package no.callelor.feltlogger.pickup

import kotlin.math.roundToInt
import no.callelor.common.AssortmentMatch
import no.callelor.common.VolumeRecord

fun isFullyNamed(match: AssortmentMatch): Boolean {
    // Uses the non-short-circuit `and`, so both checks always run; the result is true only when
    // neither value is blank.
    return match.name.isNotBlank() and match.code.isNotBlank()
}

fun hasNote(match: AssortmentMatch): Boolean {
    return match.note?.isNotEmpty() == true
}

/**
 * True when some of the match's current volume carries no pickup location (no segment id), so
 * it has to be distributed over the locations by hand and checked against the loaded volume.
 */
fun isFieldEmpty(match: AssortmentMatch): Boolean {
    // A record counts when its segment is null, or when the segment's id is null or empty.
    return match.currentRecords.any { it.segment?.id.isNullOrEmpty() }
}

// Returns the original volume, the change and the resulting volume
fun segmentFor(match: AssortmentMatch, record: VolumeRecord, changes: List<VolumeChange>): Triple<Double, Double, Double> {
    // Only the first change whose key equals the record's key is used.
    val change = changes.firstOrNull { it.volumeId == toKey(record) }
    val originalRecord = match.originalRecords.firstOrNull { sameKey(it, record) }
    // A record with no original counterpart starts at 0, so its whole volume counts as change.
    val originalVolume = originalRecord?.let {
        roundedValue(it)
    } ?: 0.0
    // Worked example with an original of 10.4, rounded to 10: a delta of 3 gives (10, 3, 13), and
    // a total of 7 gives (10, -3, 7).
    return if (change is VolumeDelta) {
        Triple(originalVolume, change.volumeDelta, originalVolume + change.volumeDelta)
    } else if (change is VolumeTotal) {
        Triple(originalVolume, change.volumeTotal - originalVolume, change.volumeTotal)
    } else {
        // With no change, the current record's rounded volume is the result; if there is no
        // current record either, the change comes out as 0.
        val currentRecord = match.currentRecords.firstOrNull { sameKey(it, record) }
        val currentVolume = currentRecord?.let {
            roundedValue(it)
        } ?: originalVolume
        Triple(originalVolume, currentVolume - originalVolume, currentVolume)
    }
}

fun sumLengths(match: AssortmentMatch, changes: List<VolumeChange>, species: String, quality: String? = null, diameterClass: String? = null, mask: Int = 0): Double {
    // Adds the change part for each filtered current record, giving the net change against the
    // originals.
    val records = match.currentRecords.filter { matchesFilter(it, species, quality, diameterClass) }
    val total = records.sumOf {
        segmentFor(match, it, changes).second
    }
    return total
}

private fun matchesFilter(record: VolumeRecord, species: String?, quality: String?, diameterClass: String?): Boolean {
    if (species != null) {
        // A record with no species passes any species filter.
        if (record.species != null) {
            if (record.species != species) return false
        }
    }
    if (quality != null) {
        // A record with no quality fails any quality filter.
        if (record.quality?.code != quality) return false
    }
    if (diameterClass != null) {
        if (record.diameterClass?.code != diameterClass) return false
    }
    return true
}

private fun filterSegments(match: AssortmentMatch, species: String?, quality: String?, diameterClass: String?): List<VolumeRecord> {
    return match.currentRecords.filter { matchesFilter(it, species, quality, diameterClass) }
}

fun segmentsOf(match: AssortmentMatch, species: String?, quality: String? = null, diameterClass: String? = null, mask: Int = 0): List<VolumeRecord> {
    return filterSegments(match, species, quality, diameterClass)
}

fun lengthOf(match: AssortmentMatch, species: String, quality: String? = null, diameterClass: String? = null, mask: Int = 0): Double {
    return filterSegments(match, species, quality, diameterClass).sumOf {
        // No changes are passed, so each matching record adds its rounded current volume minus its
        // rounded original volume.
        segmentFor(match, it, emptyList()).second
    }
}

fun sumOfFirst(match: AssortmentMatch, species: String, quality: String? = null, diameterClass: String? = null, mask: Int = 0): Double {
    // Bit 4 of the mask drops the diameter class filter
    val diameterFilter = if ((mask and 4) != 0) null else diameterClass
    return filterSegments(match, species, quality, diameterFilter).sumOf {
        // Adds original volumes only. Current records with no original add 0, and originals
        // missing from the current list are not counted.
        segmentFor(match, it, emptyList()).first
    }
}

/**
 * roundToInt breaks ties upward, so 2.5 becomes 3.
 */
private fun roundedValue(record: VolumeRecord): Double = record.volume.roundToInt().toDouble()

/** The same key as [toKey], for callers that ask the record itself. */
@JvmName("recordKey")
fun VolumeRecord.toKey(): VolumeId = toKey(this)

fun toKey(record: VolumeRecord): VolumeId {
    // A missing quality or diameter class becomes an empty string, so a record without one keys
    // the same as a record whose code is empty.
    val quality = record.quality?.code ?: ""
    val diameterClass = record.diameterClass?.code ?: ""
    val diameterLabel = record.diameterClass?.label ?: ""
    return VolumeId(record.species, quality, diameterClass, diameterLabel)
}

private fun sameKey(record: VolumeRecord, other: VolumeRecord): Boolean = toKey(record) == toKey(other)

fun describe(record: VolumeRecord): String = record.species + " - " + record.description
