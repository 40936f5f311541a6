/*
 * Wraps another comparator and, on a tie, orders tasks by descending feature index, so index 7
 * comes before 3.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

class ThenByFeatureIndexComparator<T>(
    private val comparator: Comparator<T>
) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val comp = comparator.compare(a, b)
        if (comp != 0) return comp

        // Higher feature index first.
        return compareValues((b as TaskWithValues).featureIndex, (a as TaskWithValues).featureIndex)
    }
}
