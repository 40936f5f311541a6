package no.callelor.feltlogger.features.job.action

import no.callelor.library.analytics.AnalyticsEvent

/**
 * Something the user did in the job menu. The analytics event, when set, is sent to analytics after the intent
 * has been handled.
 */
sealed class Intent(analyticsEvent: AnalyticsEvent? = null) {
    val event: AnalyticsEvent? = analyticsEvent
}
