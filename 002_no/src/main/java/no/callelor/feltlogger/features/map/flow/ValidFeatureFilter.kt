package no.callelor.feltlogger.features.map.flow

import no.callelor.common.OrderStatusResponse
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.datasources.skogdata.job.StateChecker

/**
 * Tells whether the source is ready and a known order status has reached a final state.
 */
internal class ValidFeatureFilter {
    /**
     * A source that is not ready always yields false, whatever the status; a null status also
     * yields false even when the source is ready.
     */
    operator fun invoke(source: FeatureSource, status: OrderStatusResponse?): Boolean =
        if (source.isReady()) status != null && StateChecker.isDoneOrFailed(status) else false
}
