/*
 * Job deletion intent for an order and organisation, passing its given analytics event on to
 * Intent.
 */
package no.callelor.feltlogger.features.job.action

import no.callelor.library.analytics.AnalyticsEvent

internal data class DeleteJob(
    val analyticsEvent: AnalyticsEvent,
    val orderId: String,
    val orgNum: String
) : Intent(analyticsEvent)
