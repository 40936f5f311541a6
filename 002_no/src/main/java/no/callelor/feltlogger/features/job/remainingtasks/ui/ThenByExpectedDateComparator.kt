/*
 * Chains a tie-breaker onto another comparator. When the wrapped comparator reports equal, tasks
 * are ordered by earliest expected date.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

class ThenByExpectedDateComparator<T>(
    private val comparator: Comparator<T>
) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val comp = comparator.compare(a, b)
        if (comp != 0) return comp

        // Tasks without an expected date sort last.
        val aVal = (a as TaskWithValues).expectedDateMillis ?: Long.MAX_VALUE
        val bVal = (b as TaskWithValues).expectedDateMillis ?: Long.MAX_VALUE

        // Two missing dates both map to Long.MAX_VALUE and compare equal, giving 0.
        return compareValues(aVal, bVal)
    }
}
