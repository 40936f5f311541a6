/*
 * Typed to JobQueries; DatabaseModule passes a new instance's a() to A.a.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.core.JobQueries
import org.c.b.w

class JobQueriesKey : w<JobQueries>()
