package no.callelor.feltlogger.features.job.export

import no.callelor.feltlogger.features.destination.Destination
import no.callelor.library.analytics.AnalyticsEvent
import no.callelor.library.analytics.LibraryDeviation

/**
 * What a row of the job info screen does when tapped. [event] is recorded once the action has run,
 * when the action has one.
 */
sealed class JobAction {
    abstract val event: AnalyticsEvent?

    /** Opens [destination]. The [deviation], when given, is the action's event. */
    data class NavigateTo(
        val destination: Destination,
        val deviation: LibraryDeviation? = null,
    ) : JobAction() {
        override val event: AnalyticsEvent? get() = deviation
    }

    /** Downloads the order [orderId] of [orgNum] and saves it as [fileName]. */
    data class ExportOrder(
        val orgNum: String,
        val orderId: String,
        val fileName: String,
    ) : JobAction() {
        override val event: AnalyticsEvent? get() = null
    }
}

/** Opens a destination; the type argument names the menu the navigation is sent from. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias NavigateTo<T> = JobAction.NavigateTo
typealias ExportOrder = JobAction.ExportOrder

/** Marks a navigation sent from the job info menu. */
interface JobMenuDestination
