/*
 * Passes only TransferState values to the wrapped collector; any other value, null included, is
 * skipped without emitting.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.TransferState

class TypedFilterCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TransferState) {
            collector.emit(value)
        }
    }
}
