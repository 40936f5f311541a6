package no.callelor.library.events

import no.callelor.library.analytics.AnalyticsEvent

/** Hands an event of a finished user action on to the app's analytics. */
interface EventDispatcher {
    fun dispatch(event: AnalyticsEvent)
}

/** Sends an event of a finished user action to the app's analytics. */
interface NotificationService {
    fun send(event: AnalyticsEvent)
}
