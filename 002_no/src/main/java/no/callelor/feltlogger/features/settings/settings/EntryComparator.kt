/*
 * Sorts logged-in org users by fromFelLoggUser in descending order.
 */
package no.callelor.feltlogger.features.settings.settings

import no.callelor.feltlogger.core.LoggedInOrgUserDb

class EntryComparator<T> : Comparator<LoggedInOrgUserDb> {
    /**
     * Because o2 comes first, compareValues sorts in reverse, and nulls go last.
     */
    override fun compare(o1: LoggedInOrgUserDb, o2: LoggedInOrgUserDb): Int =
        compareValues(o2.fromFelLoggUser, o1.fromFelLoggUser)
}
