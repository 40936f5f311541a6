/*
 * Steps an index through 0, 1, 2 and back to 0, clamping out-of-range input first, so 5 yields 0
 * and -3 yields 1.
 */
package no.callelor.feltlogger.datasources.flow

import kotlin.ranges.coerceIn

object CyclicIndex {
    fun nextIndex(index: Int): Int = (clampIndex(index) + 1) % 3

    @JvmStatic
    fun clampIndex(index: Int): Int = index.coerceIn(0, 2)
}
