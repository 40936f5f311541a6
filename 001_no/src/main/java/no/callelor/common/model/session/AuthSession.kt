package no.callelor.common.model.session

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import no.callelor.common.model.navigation.Event
import no.callelor.common.model.navigation.NavigateBack

/**
 * The signed-in session as the screens and data sources share it: whether a user is signed in,
 * a counter that asks the readers of the session to read it again, and the stream of navigation
 * requests the screens send (the navigation host collects [navigationEvents]).
 *
 * navigate, navigateTo, send and post are the same request under the names the callers use, and
 * so are navigateBack, navigateUp, finish and close; clear signs out, and reset, reload and
 * invalidate also go back.
 */
open class AuthSession {

    private val signedIn = MutableStateFlow(false)
    private val refreshCount = MutableStateFlow(0)
    private val events = MutableSharedFlow<Event>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** True from [onLoggedIn] until the session is cleared. */
    val isSignedIn: StateFlow<Boolean> = signedIn.asStateFlow()

    /** Grows by one each time the session data should be read again. */
    val refreshes: StateFlow<Int> = refreshCount.asStateFlow()

    fun navigationEvents(): Flow<Event> = events.asSharedFlow()

    fun navigate(destination: Event) {
        events.tryEmit(destination)
    }

    fun navigateTo(destination: Event) = navigate(destination)
    fun send(destination: Event) = navigate(destination)
    fun post(destination: Event) = navigate(destination)

    fun navigateBack(closeAll: Boolean = false) = navigate(NavigateBack(closeAll))
    fun navigateUp() = navigateBack()
    fun back() = navigateBack()
    fun finish() = navigateBack()
    fun close() = navigateBack()

    /** When the user last moved between screens (epoch milliseconds), 0 before the first move. */
    var lastNavigationMillis: Long = 0L
        private set

    /** Called by the navigation host for every navigation request it handles. */
    fun onNavigate() {
        lastNavigationMillis = System.currentTimeMillis()
    }

    fun onLoggedIn() {
        signedIn.value = true
        refresh()
    }

    /** Signs the user out of the session; readers see it as a refresh with no user. */
    fun clear() {
        signedIn.value = false
        refresh()
    }

    /** Clears the session and closes the sheet it was asked from (a language picked). */
    fun reset() = invalidate()

    /** Clears the session and closes the sheet it was asked from (a team or team member picked). */
    fun invalidate() {
        clear()
        navigateBack()
    }

    fun refresh() {
        refreshCount.value += 1
    }

    /**
     * Reads the session again and closes the sheet or dialog it was asked from (a client picked, a
     * client's log out confirmed or dismissed).
     */
    fun reload() {
        refresh()
        navigateBack()
    }

    /** Opens what a picked item leads to: the same request as [navigate]. */
    fun refresh(destination: Event) = navigate(destination)

    private val dialogShown = MutableStateFlow(false)

    /** Whether a dialog laid over the screens (the design screens) is open. */
    val dialogVisible: StateFlow<Boolean> = dialogShown.asStateFlow()

    /**
     * Opens or closes that dialog; with no value it closes it, as a dialog's back button does: the
     * design screen is left (a screen of the navigation host), as a back request.
     */
    fun setDialogVisible(visible: Boolean = false) {
        dialogShown.value = visible
        if (!visible) navigateBack()
    }
}
