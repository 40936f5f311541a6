/*
 * Wraps another comparator and breaks ties alphabetically by task title.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

class ThenByTaskIdComparator<T>(
    private val comparator: Comparator<T>
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val result = comparator.compare(o1, o2)
        if (result != 0) return result

        // String ordering is case-sensitive, so "Zeta" sorts before "alpha".
        return compareValues((o1 as TaskWithValues).task.title, (o2 as TaskWithValues).task.title)
    }
}
