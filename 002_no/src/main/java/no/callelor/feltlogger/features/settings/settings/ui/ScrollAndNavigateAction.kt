/*
 * Scrolls the settings screen to a requested category, then navigates once to the add-FeltBoks
 * destination using the deep link's ssid and password. It does nothing unless both the category
 * index and that category's measured position are present.
 */
package no.callelor.feltlogger.features.settings.settings.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import no.callelor.feltlogger.features.destination.AddFeltBoks
import no.callelor.feltlogger.features.settings.settings.items.NavigateTo as ActionEntry2
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction
import no.callelor.feltlogger.features.settings.settings.items.SettingsUiModel

internal suspend fun scrollAndNavigate(
    uiModel: SettingsUiModel,
    categoryPositions: Map<Int, Int>,
    scrollState: ScrollState,
    hasAutoNavigated: MutableIntState,
    intentListener: (SettingsAction) -> Unit,
) {
    val categoryIndex = uiModel.scrollToCategoryIndex ?: return
    val position = categoryPositions[categoryIndex] ?: return
    delay(100)
    scrollState.animateScrollTo(position)

    // Auto-navigate to FeltBoks only once
    if (hasAutoNavigated.intValue == 0) {
        // Without a deep link it returns before setting the flag, so a later call can still
        // navigate.
        val deepLink = uiModel.addFeltBoksDeepLink ?: return
        // The flag is set before the 400 ms wait, so a call that starts during the wait skips the
        // navigation.
        hasAutoNavigated.intValue = 1
        delay(400)
        intentListener(ActionEntry2(AddFeltBoks(deepLink.ssid, deepLink.password)))
    }
}
