/*
 * Merges per-organisation enabled flags into one map, re-emitted when any source emits once all
 * have emitted.
 */
package no.callelor.feltlogger.controlfile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class CombinedEnabledFlow(private val flows: Array<Flow<Pair<String, Boolean>>>) : Flow<Map<String, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Boolean>>) {
        // toMap keeps the last value when two flows share a key.
        combineTransform(*flows) { pairs ->
            emit(pairs.toMap())
        }.collect(collector)
    }
}
