/*
 * Wraps an upstream flow so that each collection filters its values through a
 * MapEventFilterCollector bound to one job, yielding Unit signals.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.JobDb

internal class MapEventFlow(private val upstream: Flow<Any>, private val location: JobDb, private val owner: MapRepository2) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(MapEventFilterCollector<Unit>(collector, location, owner))
    }
}
