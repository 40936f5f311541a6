/*
 * On every collect, this flow collects the upstream job lists through a PairFilterCollector built
 * from the downstream collector and the search term, so each collect starts a fresh upstream
 * collection.
 */
package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.JobDb as OrganizationWithOrders

class MappedFlow(
    private val upstream: Flow<List<OrganizationWithOrders>>,
    private val searchTerm: String
) : Flow<List<Pair<String, String>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<String, String>>>) {
        upstream.collect(PairFilterCollector(collector, searchTerm))
    }

}
