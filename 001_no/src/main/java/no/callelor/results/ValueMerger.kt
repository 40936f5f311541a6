package no.callelor.results

import androidx.compose.d.cf
import androidx.compose.ui.x.g
import kotlin.comparisons.maxOf
import kotlin.math.max

/**
 * Manages and merges values for pieces, ensuring that existing values are not overwritten with smaller values.
 * The class uses a cache to store and manage values for different pieces.
 */
class ValueMerger {

    /**
     * Keyed by piece; holds the largest values seen so far for each piece.
     */
    private val cache = cf.f<Int, List<g>>()

    /**
     * Merges given values with the cached values for a specific piece, using the maximum of each pair.
     *
     * @param piece The identifier for the piece for which to merge values.
     * @param values The values to merge.
     * @return A list containing the merged values.
     */
    fun merge(piece: Int, values: List<g>): List<g> {
        // Read only: merging never writes to the cache, so results are not remembered.
        val oldValues = cache[piece] ?: emptyList()
        return mergeMax(oldValues, values)
    }

    /**
     * Updates the cache for a specific piece by merging the cached values with the provided values.
     *
     * @param piece  The identifier for the piece to update.
     * @param values The values to merge and cache.
     */
    fun update(piece: Int, values: List<g>) {
        // Empty input could not raise any value, so the cache is left untouched.
        if (values.isEmpty()) return
        val oldValues = cache[piece] ?: emptyList()
        val merged = mergeMax(oldValues, values)
        // Writes only when some value grew or the list got longer, e.g. [2,5] with [3] gives
        // [3,5].
        if (merged != oldValues) {
            cache[piece] = merged
        }
    }

    /**
     * Merges two lists by taking the maximum of corresponding elements.
     * Missing elements of the shorter list count as zero.
     *
     * @param list1 The first list of [g] objects.
     * @param list2 The second list of [g] objects.
     * @return A list containing maximum of corresponding elements of the two input lists.
     */
    private fun mergeMax(list1: List<g>, list2: List<g>): List<g> {
        // Returns list1 itself, no copy, when there is nothing to merge in.
        if (list2.isEmpty()) {
            return list1
        }
        val maxSize = max(list1.size, list2.size)
        val mergedList = ArrayList<g>(maxSize)
        repeat(maxSize) { i ->
            val old = list1.getOrElse(i) { g(0.0f) }
            val new = list2.getOrElse(i) { g(0.0f) }
            mergedList.add(maxOf(old, new))
        }
        return mergedList
    }
}
