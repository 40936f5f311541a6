/*
 * Forwards each value to the downstream collector unless it is a LoadingResult. The check is only
 * by type, so every other value, of any kind, passes through unchanged.
 */
package no.callelor.feltlogger.features.settings.settings

import no.callelor.common.model.LoadingResult
import kotlinx.coroutines.flow.FlowCollector

class SuccessOnlyCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Loading states are not passed on
        if (value is LoadingResult<*>) return
        downstream.emit(value)
    }
}
