package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feature.map.mapfeatures.domain.search.query.FeatureQuery

/**
 * A flow of feature data for a given [FeatureQuery].
 *
 * @param upstream the flow of results when resolving [query].
 * @param query the query for the feature data.
 */
class MappedFlow(
    private val upstream: Flow<FeatureSourceData?>,
    private val query: FeatureQuery
) : Flow<FeatureData> {

    /**
     * Each source result goes through MappingCollector with the same query, and the output type
     * has no null, unlike the upstream.
     */
    override suspend fun collect(collector: FlowCollector<FeatureData>) {
        upstream.collect(MappingCollector(collector, query))
    }
}
