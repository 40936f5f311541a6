/*
 * Exposes a collection-update flow narrowed to updates whose collection name contains the given
 * text, using ContainsFilterCollector.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate

class ContainsFilterFlow(
    private val upstream: Flow<CollectionUpdate>,
    private val contains: String,
) : Flow<CollectionUpdate> {
    override suspend fun collect(collector: FlowCollector<CollectionUpdate>) {
        // Each collect starts a new upstream collection through a fresh filtering collector.
        upstream.collect(ContainsFilterCollector(collector, contains))
    }
}
