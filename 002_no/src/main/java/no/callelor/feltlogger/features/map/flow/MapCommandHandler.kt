/*
 * Turns one JobState into a stream of ClientMapState values. An active job watches its
 * organisation's remote source and hands each value to MapLoadLambda, while NoJob produces a
 * single ClientMapError.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.a.c
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import no.callelor.feltlogger.features.map.ui.Job as ActiveJob
import no.callelor.feltlogger.features.map.ui.ClientMapError
import no.callelor.feltlogger.features.map.ui.ClientMapState
import no.callelor.feltlogger.features.map.ui.JobState
import no.callelor.feltlogger.features.map.ui.NoJob

class MapCommandHandler(val viewModel: MapRepository) : suspend (FlowCollector<ClientMapState>, JobState) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ClientMapState>, jobState: JobState) {
        // Because of transformLatest, a new value from the source cancels the MapLoadLambda run
        // started for the previous value, so only the newest source value drives the map.
        val mapState = when (jobState) {
            is ActiveJob -> viewModel.remoteSource.observeSource(jobState.orgNum).c()
                .transformLatest(MapLoadLambda(viewModel, jobState))
            NoJob -> flowOf(ClientMapError)
        }
        collector.emitAll(mapState)
    }
}
