/*
 * Wraps a flow of FeatureData so that collecting it yields FeatureRecord values, converted one
 * item at a time by FeatureCollector.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feature.map.data.FeatureData
import no.callelor.feature.map.mapfeatures.model.FeatureRecord

internal class FeatureFlow(
    private val upstream: Flow<FeatureData?>,
) : Flow<FeatureRecord?> {
    override suspend fun collect(collector: FlowCollector<FeatureRecord?>) {
        // Each call to collect starts a new collection of the upstream flow.
        upstream.collect(FeatureCollector(collector))
    }
}
