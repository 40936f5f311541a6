/*
 * Declares a subclass of w that takes TrackingNotifier as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.notify.TrackingNotifier
import org.c.b.w

class TrackingNotifierBindingProvider : w<TrackingNotifier>()
