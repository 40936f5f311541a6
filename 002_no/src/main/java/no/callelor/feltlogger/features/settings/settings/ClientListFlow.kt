/*
 * Wraps an upstream flow of client-list results so that each collector receives them through
 * SuccessOnlyCollector, which drops LoadingResult values; every collect call collects upstream
 * again.
 */
package no.callelor.feltlogger.features.settings.settings

import no.callelor.common.model.ResultState
import no.callelor.common.model.client.Client
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClientListFlow(private val upstream: Flow<ResultState<List<Client>>>) : Flow<ResultState<List<Client>>> {
    override suspend fun collect(collector: FlowCollector<ResultState<List<Client>>>) {
        upstream.collect(SuccessOnlyCollector(collector))
    }
}
