/*
 * Typed to AttachmentQueries; DatabaseModule passes a new instance's a() to A.a.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.core.AttachmentQueries
import org.c.b.w

class AttachmentQueriesKey : w<AttachmentQueries>()
