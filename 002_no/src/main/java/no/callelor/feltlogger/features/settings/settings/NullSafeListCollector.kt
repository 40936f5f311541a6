/*
 * Turns each ResultState into its data list before passing it downstream, using an empty list when
 * data is null, so a result without data arrives as [].
 */
package no.callelor.feltlogger.features.settings.settings

import no.callelor.common.model.ResultState
import no.callelor.common.model.client.Client
import kotlinx.coroutines.flow.FlowCollector

class NullSafeListCollector(private val downstream: FlowCollector<List<Client>>) : FlowCollector<ResultState<List<Client>>> {
    override suspend fun emit(value: ResultState<List<Client>>) {
        val list = value.data ?: emptyList()
        downstream.emit(list)
    }
}
