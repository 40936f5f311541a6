/*
 * Adapts a flow of ActiveJobState into a flow of JobState. Nothing runs upstream until collect is
 * called, and each collection gets a fresh MapEventMapper.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.map.state.ActiveJobState
import no.callelor.feltlogger.features.map.ui.JobState

class MapStateFlow2(
    private val upstream: Flow<ActiveJobState>,
    private val viewModel: MapRepository
) : Flow<JobState> {
    override suspend fun collect(collector: FlowCollector<JobState>) {
        upstream.collect(MapEventMapper(collector, viewModel))
    }
}
