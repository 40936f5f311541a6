/*
 * Orders sections by title. A null title counts as empty and sorts first.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

class SectionTitleComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int =
        compareValues((a as Section).title.orEmpty(), (b as Section).title.orEmpty())
}
