/*
 * Decides whether a job counts as available: its feature source must be enabled and a non-null
 * order status must be done or failed.
 */
package no.callelor.feltlogger.features.map.flow

import no.callelor.common.OrderStatusResponse
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.datasources.skogdata.job.StateChecker

internal class JobAvailabilityCheck {
    suspend operator fun invoke(job: FeatureSource, orderState: OrderStatusResponse?): Boolean {
        // Evaluated left to right with short-circuiting, so a disabled source returns false
        // without inspecting the order state.
        return job.isEnabled() && orderState != null && StateChecker.isDoneOrFailed(orderState)
    }
}
