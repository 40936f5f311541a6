package no.callelor.feltlogger.features.job.action

import no.callelor.feltlogger.features.destination.Destination
import no.callelor.feltlogger.features.destination.toGreenBoxAction
import no.callelor.library.analytics.AnalyticsEvent

/**
 * An explicit analyticsEvent wins; otherwise the event is built from the destination, none for a destination
 * without an action type (FinishPage).
 */
data class NavigateTo(val destination: Destination, val analyticsEvent: AnalyticsEvent? = null) :
    Intent(analyticsEvent ?: destination.toGreenBoxAction(null) as AnalyticsEvent?)
