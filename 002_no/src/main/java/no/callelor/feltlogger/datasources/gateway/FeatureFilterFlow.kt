/*
 * Cold flow that narrows upstream to one collection: each collect call collects upstream through a
 * new FeatureFilterCollector wrapping the caller's collector.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate

class FeatureFilterFlow(private val upstream: Flow<Any, >, private val featureKey: String): Flow<CollectionUpdate> {
    override suspend fun collect(collector: FlowCollector<CollectionUpdate>) {
        upstream.collect(FeatureFilterCollector(collector, featureKey))
    }
}
