/*
 * Passes on only the source's TransferState values by wrapping each collector in
 * TypedFilterCollector; anything else is dropped.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnyValueFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(TypedFilterCollector(collector))
    }
}
