/*
 * Turns each incoming value, which must be a NoneNativeUIVisibility, into true only when it is
 * visible and not obscured, and emits that downstream.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibility

class VisibilityFilterCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as NoneNativeUIVisibility
        val shouldShow = value.isVisible() && !value.isObscured()
        downstream.emit(shouldShow)
    }
}
