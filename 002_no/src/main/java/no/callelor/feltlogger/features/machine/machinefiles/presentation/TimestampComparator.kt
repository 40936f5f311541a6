/*
 * Orders FileInfo newest first: compareValues gets right before left, so larger lastModified sorts
 * earlier.
 */
package no.callelor.feltlogger.features.machine.machinefiles.presentation

import kotlin.comparisons.compareValues

import no.callelor.library.platform.storage.model.FileInfo

internal class TimestampComparator : Comparator<FileInfo> {
    override fun compare(
        left: FileInfo,
        right: FileInfo
    ): Int = compareValues(right.lastModified, left.lastModified)
}
