/*
 * Builds a single-value flow telling whether the organisation's control file is in the local
 * store, and emits false if that check throws.
 */
package no.callelor.feltlogger.controlfile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.common.Logger

internal class ControlFileEnabledFlowBuilder(private val orgNum: String, private val orderRepository: OrderRepository) {
    fun build(): Flow<Pair<String, Boolean>> = flow {
        try {
            val enabled = orderRepository.localStore.isStored(orgNum)
            emit(Pair(orgNum, enabled))
        } catch (e: Exception) {
            Logger.error("ControlFileCommonRepository", "Failed to get control file enabled for $orgNum", e)
            // Emitting false still gives a combining consumer a value from this source.
            emit(Pair(orgNum, false))
        }
    }
}
