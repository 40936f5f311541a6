package no.callelor.feltlogger.features.job.action

import no.callelor.feltlogger.features.destination.Destination
import no.callelor.feltlogger.features.destination.toGreenBoxAction
import no.callelor.library.analytics.AnalyticsEvent

/**
 * An explicit analyticsEvent wins; otherwise the event is built from the destination, and the cast
 * throws at construction if that result is not an AnalyticsEvent.
 */
data class NavigateTo(val destination: Destination, val analyticsEvent: AnalyticsEvent? = null) :
    Intent(analyticsEvent ?: destination.toGreenBoxAction(null) as AnalyticsEvent)
