/*
 * Exposes an upstream flow of client-list results as a flow of plain lists by collecting upstream
 * through NullSafeListCollector, so missing data arrives as an empty list.
 */
package no.callelor.feltlogger.features.settings.settings

import no.callelor.common.model.ResultState
import no.callelor.common.model.client.Client
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NullSafeListFlow(private val upstream: Flow<ResultState<List<Client>>>) : Flow<List<Client>> {
    override suspend fun collect(collector: FlowCollector<List<Client>>) {
        upstream.collect(NullSafeListCollector(collector))
    }
}
