package no.callelor.feltlogger

import androidx.compose.runtime.DisposableEffectResult

import no.callelor.common.Logger

/**
 * Logs that the app was closed by the user when disposed.
 */
internal class AppCloseHandler : DisposableEffectResult {
    /**
     * Runs when the owning effect leaves composition, so any disposal is logged as closed by the
     * user.
     */
    override fun dispose() {
        Logger.log("APP", "App closed by user")
    }
}
