/*
 * Orders entries by date, newest first, by swapping the compared arguments.
 */
package no.callelor.feltlogger.features.job.forestfire

import no.callelor.common.Entry

class DateDescComparator : Comparator<Entry> {
    override fun compare(a: Entry, b: Entry): Int {
        return b.date.compareTo(a.date)
    }
}
