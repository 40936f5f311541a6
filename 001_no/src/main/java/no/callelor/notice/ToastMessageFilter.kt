package no.callelor.notice

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.toast.ToastMessage

// Passes on only the events that carry a message
class ToastMessageFilter<T>(private val collector: FlowCollector<ToastMessage>) : FlowCollector<T> {
    /**
     * Non-message events are dropped, so the last message stays in place after a hide.
     */
    override suspend fun emit(value: T) {
        if (value is ToastMessage) {
            collector.emit(value)
        }
    }
}
