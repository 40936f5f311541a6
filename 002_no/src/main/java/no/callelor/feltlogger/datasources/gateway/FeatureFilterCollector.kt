/*
 * Forwards only updates whose collectionName equals featureKey and drops the rest.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate

@Suppress("UNCHECKED_CAST")
class FeatureFilterCollector(private val upstream: FlowCollector<CollectionUpdate>, private val featureKey: String): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // This cast is unchecked, so any value that is not a CollectionUpdate throws, and
        // TypeFilterFlow must run upstream.
        val feature = value as CollectionUpdate
        if (feature.collectionName == featureKey) upstream.emit(feature)
    }
}
