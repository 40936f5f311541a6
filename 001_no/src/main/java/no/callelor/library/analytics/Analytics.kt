package no.callelor.library.analytics

import no.callelor.common.Logger
import no.callelor.library.events.EventDispatcher
import no.callelor.library.events.NotificationService

/**
 * Something the user did that the app records, by [name] with its [parameters].
 */
interface AnalyticsEvent {
    val name: String
    val parameters: Map<String, String> get() = emptyMap()
}

/** What a [LibraryDeviation] is about. */
interface DeviationKind {
    val name: String
}

/** The job deviations the user can report. */
enum class DeviationType : DeviationKind {
    AllForwarded,
    AllProduced,
}

/** The user left the usual path of a job: reported a deviation, or opened one of its topics. */
data class LibraryDeviation(val kind: DeviationKind) : AnalyticsEvent {
    override val name: String get() = "deviation_${kind.name}"
}

/**
 * Records analytics events.
 */
interface AnalyticsTracker {
    fun logEvent(event: AnalyticsEvent)
}

/**
 * The app's analytics: each event becomes a line in the program's log (and so in log.db), whether
 * it is logged, dispatched or sent.
 */
class CalleLorAnalytics : AnalyticsTracker, EventDispatcher, NotificationService {
    override fun logEvent(event: AnalyticsEvent) {
        val params = event.parameters.entries.joinToString(", ") { "${it.key}=${it.value}" }
        Logger.info("Analytics", if (params.isEmpty()) event.name else "${event.name} ($params)")
    }

    override fun dispatch(event: AnalyticsEvent) = logEvent(event)

    override fun send(event: AnalyticsEvent) = logEvent(event)
}
