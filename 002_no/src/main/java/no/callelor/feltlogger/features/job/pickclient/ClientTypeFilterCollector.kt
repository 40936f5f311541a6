/*
 * Forwards, for every value it receives, whether that value is a ClientTypeSelected to a boolean
 * collector; no value is dropped.
 */
package no.callelor.feltlogger.features.job.pickclient

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.clienttype.ClientTypeSelected

class ClientTypeFilterCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value is ClientTypeSelected)
    }
}
