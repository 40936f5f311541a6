/*
 * Intent carrying an org number, order id and boolean flag, reported to analytics as an
 * AllForwarded deviation.
 */
package no.callelor.feltlogger.features.job.action

import no.callelor.library.analytics.DeviationType
import no.callelor.library.analytics.LibraryDeviation

internal data class AllForwarded(
    val orgNum: String,
    val orderId: String,
    val value: Boolean
) : Intent(analyticsEvent = LibraryDeviation(DeviationType.AllForwarded))
