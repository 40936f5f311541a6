package no.callelor.feature.logout

import app.resources.you_are_logged_out
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import no.callelor.common.Logger
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.store.Store
import no.callelor.common.model.toast.ToastService
import resources.Strings

/** Where a logout is: asked for, running, or failed with a message. */
sealed interface LogoutState {
    data object Confirm : LogoutState
    data object LoggingOut : LogoutState
    data class Failed(val message: String) : LogoutState
}

/**
 * Logs the user out: clears what [store] keeps for the user, then the signed-in state of
 * [authSession], tells the user in a toast and closes the logout. A failure leaves the user signed in and shows the
 * error. The work runs in [scope].
 */
open class LogoutViewModel(
    private val dataSource: DataSource,
    private val store: Store,
    private val authSession: AuthSession,
    private val toastService: ToastService,
    private val scope: CoroutineScope,
) {
    private val logTag = "LogoutViewModel"

    private val _state = MutableStateFlow<LogoutState>(LogoutState.Confirm)
    val state: StateFlow<LogoutState> = _state.asStateFlow()

    fun logout() {
        if (_state.value == LogoutState.LoggingOut) return
        _state.value = LogoutState.LoggingOut
        scope.launch {
            try {
                store.clear()
                authSession.clear()
                _state.value = LogoutState.Confirm
                toastService.showSuccess(dataSource.getString(Strings.you_are_logged_out))
                authSession.navigateBack()
            } catch (e: Exception) {
                Logger.e(logTag, "Logout failed", e)
                val message = e.message ?: e.toString()
                _state.value = LogoutState.Failed(message)
                toastService.showError(message)
            }
        }
    }

    /** Leaves the logout without logging out. */
    fun cancel() {
        _state.value = LogoutState.Confirm
        authSession.navigateBack()
    }
}
