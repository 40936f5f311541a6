/*
 * Concrete w subclass bound to TrackingSession as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.tracking.TrackingSession
import org.c.b.w

class TypedHolder43 : w<TrackingSession>()
