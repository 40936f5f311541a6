/*
 * Filters a stream of collection updates. Each update is passed to the wrapped collector only if
 * its collection name contains the filter text as a case-sensitive substring.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate

/**
 * Forwards only the updates whose collection name contains [filter].
 */
class SkogdataJobSource<T>(
    private val downstream: FlowCollector<CollectionUpdate>,
    private val filter: String,
) : FlowCollector<CollectionUpdate> {
    override suspend fun emit(value: CollectionUpdate) {
        if (value.collectionName.contains(filter)) {
            downstream.emit(value)
        }
    }
}
