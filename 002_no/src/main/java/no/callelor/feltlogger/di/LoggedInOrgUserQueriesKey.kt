/*
 * Typed to LoggedInOrgUserQueries; DatabaseModule registers the settingsQueries binding under it.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.core.LoggedInOrgUserQueries
import org.c.b.w

class LoggedInOrgUserQueriesKey : w<LoggedInOrgUserQueries>()
