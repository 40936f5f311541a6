/*
 * Orders tasks by completion, with incomplete ones first because false sorts before true.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

class CompletedComparator<T> : Comparator<T> {

    /**
     * Both arguments are cast to TaskWithValues, so any other element type throws.
     */
    override fun compare(a: T, b: T): Int =
        compareValues((a as TaskWithValues).task.isCompleted, (b as TaskWithValues).task.isCompleted)
}
