/*
 * Emits the map features for a job's organisation number and order id to the calling collector,
 * wrapped in the package's FeatureFlow.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import no.callelor.feature.map.mapfeatures.model.FeatureRecord
import no.callelor.feltlogger.geo.dto.JobIdentifications
import no.callelor.feltlogger.features.job.sync.FeatureFlow as MapFeatureFlow

class MapFeatureFlowLambda(private val repo: JobMenuRepository) {
    suspend operator fun FlowCollector<FeatureRecord?>.invoke(jobIdentifier: JobIdentifications?) {
        // Without an identifier the collector receives a single null, and the flow then completes.
        emitAll(
            if (jobIdentifier != null)
                MapFeatureFlow(repo.mapFeatureSource.mapFeatures(jobIdentifier.orgNum, jobIdentifier.orderId))
            else flowOf(null)
        )
    }
}
