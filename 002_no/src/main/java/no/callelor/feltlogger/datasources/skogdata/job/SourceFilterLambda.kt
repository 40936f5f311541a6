/*
 * Wraps a flow of collection updates so that each collector only sees updates whose collection
 * name contains the filter text.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate

class SourceFilterLambda(
    private val source: Flow<CollectionUpdate>,
    private val filter: String,
) : Flow<CollectionUpdate> {
    override suspend fun collect(collector: FlowCollector<CollectionUpdate>) {
        // Every collect call wraps the caller's collector anew and collects the source again.
        source.collect(SkogdataJobSource<CollectionUpdate>(collector, filter))
    }
}
