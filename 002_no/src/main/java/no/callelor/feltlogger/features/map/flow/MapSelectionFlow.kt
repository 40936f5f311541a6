/*
 * Cold flow that turns a stream of map commands into a stream of optional measure selections.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.map.MapCommand
import no.callelor.common.model.map.MeasureSelection

class MapSelectionFlow(
    private val upstream: Flow<MapCommand>
) : Flow<MeasureSelection?> {

    override suspend fun collect(collector: FlowCollector<MeasureSelection?>) {
        // Each collect wraps the caller's collector anew, so every collector runs its own pass
        // over upstream.
        upstream.collect(MapSelectionCollector(collector))
    }
}
