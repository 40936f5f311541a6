/*
 * Narrows a toast event stream down to its message events.
 */
package no.callelor.notice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.toast.ToastEvent
import no.callelor.common.model.toast.ToastMessage

class ToastMessageFlow(private val upstream: Flow<ToastEvent>) : Flow<ToastMessage> {
    override suspend fun collect(collector: FlowCollector<ToastMessage>) {
        // Each collect runs its own upstream collection and drops every event that is not a
        // message.
        upstream.collect(ToastMessageFilter(collector))
    }
}
