package no.callelor.chart.ui

import io.github.b.a.h.z
import obfshim.*

class ValueComparator<T>(
    private val source: io.github.b.a.h.T,
    private val key: Long,
) : Comparator<z> {
    override fun compare(first: z, second: z): Int {
        // Both items are positioned with the same key, so only their x order decides the result.
        val firstPosition = source.a(first, key)
        val secondPosition = source.a(second, key)
        // compares the x components, stored in the upper 32 bits of the packed positions
        return compareValues(
            Float.fromBits((firstPosition shr 32).toInt()),
            Float.fromBits((secondPosition shr 32).toInt()),
        )
    }
}
