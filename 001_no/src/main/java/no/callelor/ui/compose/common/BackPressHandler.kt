package no.callelor.ui.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** [BackHandler] as the screens that are kept in their compiled form call it. */
object BackPressHandler {
    /**
     * Calls [onBack] when the user goes back, while [enabled]; 1 in [defaults] leaves
     * [enabled] at its default, on.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Handle(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val isEnabled = if (defaults and 1 != 0) true else enabled
        val content: @Composable () -> Unit = { BackHandler(isEnabled, onBack) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
