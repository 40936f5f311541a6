/*
 * Turns a toast event stream into show and hide states: message events show the toast, and all
 * other events hide it.
 */
package no.callelor.notice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.toast.ToastEvent
import no.callelor.common.model.toast.ToastState

class ToastStateFlow(private val upstream: Flow<ToastEvent>) : Flow<ToastState> {
    override suspend fun collect(collector: FlowCollector<ToastState>) {
        // Each upstream event produces exactly one state.
        upstream.collect(ToastStateMapper(collector))
    }
}
