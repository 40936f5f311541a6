/*
 * Emits a single empty client list into the given collector and returns once that emit completes.
 */
package no.callelor.feltlogger.features.settings.settings

import no.callelor.common.model.client.Client
import kotlinx.coroutines.flow.FlowCollector

object EmptyListEmitter {
    suspend fun emit(collector: FlowCollector<List<Client>>) {
        collector.emit(emptyList())
    }
}
