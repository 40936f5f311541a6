/*
 * Maps each Int from upstream to a Long and emits it to the wrapped downstream collector. The Long
 * is chosen from what CyclicIndex.clampIndex returns for that Int, so changing clampIndex changes
 * every emitted value.
 */
package no.callelor.feltlogger.di

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.flow.CyclicIndex

class BackoffCollector<T : Int>(private val downstream: FlowCollector<Long>) :
    FlowCollector<T> {
    // Turns each received index into the delay value passed downstream
    override suspend fun emit(index: T) {
        val position = index.toInt()
        downstream.emit(
            if (CyclicIndex.clampIndex(position) == 0) {
                300L
            } else {
                // Once clampIndex is nonzero, a result of 1 emits 600, a result of 2 emits 1200,
                // and any other result emits 0.
                when (CyclicIndex.clampIndex(position)) {
                    0 -> 0L
                    1 -> 600L
                    2 -> 1200L
                    else -> 0L
                }
            }
        )
    }
}
