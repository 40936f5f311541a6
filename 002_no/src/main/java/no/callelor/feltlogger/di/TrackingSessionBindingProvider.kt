/*
 * Declares a subclass of w that takes TrackingSession as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.tracking.TrackingSession
import org.c.b.w

class TrackingSessionBindingProvider : w<TrackingSession>()
