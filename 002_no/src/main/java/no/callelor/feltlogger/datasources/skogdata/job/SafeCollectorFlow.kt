/*
 * Narrows a flow of any element type to its CollectionUpdate values by collecting the upstream
 * through SafeCollector, which skips every other value.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate

class SafeCollectorFlow(private val upstream: Flow<*>) : Flow<CollectionUpdate> {
    override suspend fun collect(collector: FlowCollector<CollectionUpdate>) {
        upstream.collect(SafeCollector<Any?>(collector))
    }
}
