/*
 * Typed to ControlFileQueries; DatabaseModule passes a new instance's a() to A.a.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.core.ControlFileQueries
import org.c.b.w

class ControlFileQueriesKey : w<ControlFileQueries>()
