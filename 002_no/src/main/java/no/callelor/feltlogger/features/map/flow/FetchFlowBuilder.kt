package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import no.callelor.common.model.map.GeometryModel
import no.callelor.feature.map.mapfeatures.domain.search.query.FeatureQuery

/**
 * Emits the [FeatureData] for a [FeatureQuery], or a single null when there is no query.
 *
 * @param identifyHandler contains sources and utilities for fetching data.
 */
class FetchFlowBuilder(
    private val identifyHandler: IdentifyHandler
) {

    suspend operator fun invoke(
        collector: FlowCollector<FeatureData?>,
        query: FeatureQuery?
    ) {
        // Without a query the flow still emits exactly one null, so collectors always receive a
        // value and can treat it as no data.
        val upstream: Flow<FeatureData?> =
            query?.let { MappedFlow(identifyHandler.mapSource.observeElevationGraph(GeometryModel.Point(it.point).toEsriJson(), false), query = it) }
                ?: flowOf(null)
        // This suspends until the upstream completes, so the caller does not return while feature
        // data is still arriving.
        collector.emitAll(upstream)
    }
}
