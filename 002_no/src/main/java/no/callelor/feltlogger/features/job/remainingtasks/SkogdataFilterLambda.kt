/*
 * Returns true only when the skogdata source is available and the order status is non-null and
 * done or failed according to StateChecker.
 */
package no.callelor.feltlogger.features.job.remainingtasks

import no.callelor.common.OrderStatusResponse
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.datasources.skogdata.job.StateChecker

internal class SkogdataFilterLambda {
    operator fun invoke(
        skogdataSource: FeatureSource,
        flow: OrderStatusResponse?
    ): Boolean {
        // The && chain stops at the null check, so StateChecker never receives a null status.
        return skogdataSource.isAvailable()
            && flow != null
            && StateChecker.isDoneOrFailed(flow)
    }
}
