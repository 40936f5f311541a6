/*
 * Names a w subclass with TrackingNotifier fixed as type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.notify.TrackingNotifier
import org.c.b.w

class TypedHolder42 : w<TrackingNotifier>()
