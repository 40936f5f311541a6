/*
 * Maps each incoming value to a Boolean: true when it is Done, false for any other TransferState.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.Done
import no.callelor.feltlogger.datasources.go.events.TransferState

class InstanceCheckCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a non-null TransferState, otherwise this cast throws out of emit.
        val transferState = value as TransferState
        collector.emit(transferState is Done)
    }
}
