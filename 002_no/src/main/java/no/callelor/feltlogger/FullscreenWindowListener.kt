/*
 * Handles window key events: when Platform allows shortcuts, S switches the window to fullscreen
 * and C switches it back to maximized, updating both the shared fullscreen flag and the
 * WindowState placement.
 */
package no.callelor.feltlogger

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.window.WindowPlacement
import androidx.compose.ui.window.WindowState

import no.callelor.common.Logger
import no.callelor.common.platform.Platform

/**
 * Switches the window between fullscreen and maximized on keyboard input.
 */
private class FullscreenWindowListener(
    private val windowState: WindowState,
    private val fullscreenState: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {
    /**
     * Returns true only for the two handled keys, so every other event is left for other handlers.
     */
    override fun invoke(event: KeyEvent): Boolean =
        when {
            (Platform.isShortcutEnabled() && event.key == Key.S) -> {
                // Only the key is checked, not the event type, so both key down and key up match.
                Logger.log("Window", "FULLSCREEN")
                fullscreenState.value = true
                windowState.placement = WindowPlacement.Fullscreen
                true
            }

            (Platform.isShortcutEnabled() && event.key == Key.C) -> {
                Logger.log("Window", "NOT FULLSCREEN")
                fullscreenState.value = false
                windowState.placement = WindowPlacement.Maximized
                true
            }

            else -> false
        }
}
