package no.callelor.notice

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.toast.ToastMessage
import no.callelor.common.model.toast.ToastState

// A message event shows the toast, any other event hides it
class ToastStateMapper<T>(private val collector: FlowCollector<ToastState>) : FlowCollector<T> {
    /**
     * Every event yields exactly one state, so no event is dropped here.
     */
    override suspend fun emit(value: T) {
        collector.emit(if (value is ToastMessage) ToastState.Show else ToastState.Hide)
    }
}
