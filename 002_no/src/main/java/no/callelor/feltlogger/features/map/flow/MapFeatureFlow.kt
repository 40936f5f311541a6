/*
 * Exposes an untyped source flow as nullable JobRequests: values that are not JobRequests arrive
 * as null, so collectors must expect null.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.map.state.JobRequest

class MapFeatureFlow(
    private val source: Flow<Any?>,
) : Flow<JobRequest?> {
    override suspend fun collect(collector: FlowCollector<JobRequest?>) {
        source.collect(MapFeatureCollector(collector))
    }
}
