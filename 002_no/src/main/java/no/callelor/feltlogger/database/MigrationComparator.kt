/*
 * Orders items of type a ascending by the value their a() returns.
 */
package no.callelor.feltlogger.database

import b.a.a.c.a
import obfshim.*

class MigrationComparator : Comparator<a> {
    override fun compare(o1: a, o2: a) = compareValues(o1.a(), o2.a())
}
