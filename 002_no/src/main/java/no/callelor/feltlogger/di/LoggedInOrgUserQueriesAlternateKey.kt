/*
 * Typed to LoggedInOrgUserQueries, the same type as LoggedInOrgUserQueriesKey; only the class
 * differs.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.core.LoggedInOrgUserQueries
import org.c.b.w

class LoggedInOrgUserQueriesAlternateKey : w<LoggedInOrgUserQueries>()
