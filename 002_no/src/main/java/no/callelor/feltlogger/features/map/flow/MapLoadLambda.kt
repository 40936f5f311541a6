/*
 * Picks the map stream for one active job from the organisation's feature setting. When the
 * feature is supported, it watches the job's map and passes each value to MapLoadLambda2.
 * Otherwise it emits a single ClientMapNotSupported.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.a.c
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.features.map.ui.Job as ActiveJob
import no.callelor.feltlogger.features.map.ui.ClientMapNotSupported
import no.callelor.feltlogger.features.map.ui.ClientMapState

class MapLoadLambda(private val viewModel: MapRepository, private val job: ActiveJob) :
    suspend (FlowCollector<ClientMapState>, FeatureSource) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ClientMapState>, value: FeatureSource) {
        val mapStates = if (value.isSupported) {
            // With transformLatest, the MapLoadLambda2 work for an older map value is cancelled
            // once a newer one arrives.
            viewModel.forestRemoteSource.observeMap(job.orderId, job.orgNum).c()
                .transformLatest(MapLoadLambda2(viewModel, job))
        } else flowOf(ClientMapNotSupported)
        collector.emitAll(mapStates)
    }


}
