/*
 * Holds the one current toast in a state flow that starts idle; each show call emits a new message
 * and, for auto-hiding messages, returns the state to idle after a length-based delay. Show and
 * hide calls share hideJob and cancel it before replacing it, so an older toast's timer cannot
 * clear a newer toast. events exposes only the ToastEvent values of that flow.
 */
package no.callelor.feltlogger.toast

import kotlinx.coroutines.Job
import kotlinx.coroutines.a.c
import kotlinx.coroutines.ag
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.withContext
import no.callelor.common.model.toast.IdleState
import no.callelor.common.model.toast.ToastEvent
import no.callelor.common.model.toast.ToastMessage
import no.callelor.common.model.toast.ToastService
import no.callelor.common.model.toast.ToastState
import no.callelor.common.model.toast.ToastType
import no.callelor.feltlogger.datasources.events.AppScope
import obfshim.c

class ToastController(
    private val settings: AppScope,
) : ToastService {

    private val stateChannel = MutableStateFlow<ToastState>(IdleState)
    val state: Flow<ToastState> = stateChannel
    override val events: Flow<ToastEvent> = stateChannel.filterIsInstance<ToastEvent>()

    /**
     * The latest coroutine launched by showToast or scheduleHide; both cancel it before replacing
     * it.
     */
    private var hideJob: Job? = null

    override fun showSuccess(message: String) {
        showToast(ToastMessage(message, ToastType.Success))
    }

    override fun showInfo(message: String) {
        showToast(ToastMessage(message))
    }

    override fun showCaution(message: String) {
        showToast(ToastMessage(message, ToastType.Caution))
    }

    override fun showError(message: String) {
        showToast(ToastMessage(message, ToastType.Error))
    }

    override fun showLoading(message: String) {
        showToast(ToastMessage(message, ToastType.Loading, false))
    }

    private fun showToast(toastMessage: ToastMessage) {
        hideJob?.cancel()
        hideJob = settings.launch {
            withContext(ag.b()) {
                stateChannel.emit(toastMessage)
            }
            // Toasts without autoHide stop here and stay shown until another show call or a hide
            // replaces them.
            if (!toastMessage.autoHide) return@launch

            // Longer messages stay visible longer
            delay(3000L + toastMessage.message.length * 20L)
            scheduleHide()

        }
    }

    /**
     * Only a Loading message is hidden; any other toast keeps its own timer.
     */
    override fun hideIfLoading() {
        settings.launch {
            val currentToast = stateChannel.c()
            if (currentToast is ToastMessage && currentToast.type == ToastType.Loading) {
                scheduleHide()
            }
        }
    }

    /**
     * Cancelling first stops a pending emit or auto-hide timer from firing after this explicit
     * hide.
     */
    fun scheduleHide() {
        hideJob?.cancel()
        hideJob = settings.launch {
            stateChannel.emit(IdleState)
        }
    }
}
