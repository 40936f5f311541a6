/*
 * Names a w subclass bound to TrackingNotifier, matching TypedHolder42.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.notify.TrackingNotifier
import org.c.b.w

class TypedHolder95 : w<TrackingNotifier>()
