package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate

// Passes on only updates whose collection name contains the given text.
class ContainsFilterCollector<Any>(
    private val downstream: FlowCollector<Any>,
    private val contains: String,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The match is a case-sensitive substring test on collectionName.
        if ((value as CollectionUpdate).collectionName.contains(contains)) {
            downstream.emit(value)
        }
    }
}
