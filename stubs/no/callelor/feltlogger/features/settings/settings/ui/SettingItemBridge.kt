// Stand-in part of the library-name shim (Compose): the source-signature overload of the compose-lowered
// renderSettingItem (SettingItemView.kt), which the clean ChecklistGroupCards.kt calls as
// renderSettingItem(item = ..., onItemAction = ...); onItemAction is what the lowered code names onAction.
package no.callelor.feltlogger.features.settings.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import no.callelor.feltlogger.features.settings.settings.items.Button
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction

@Composable
fun renderSettingItem(item: Button, onItemAction: (SettingsAction) -> Unit) =
    renderSettingItem(item, onItemAction, currentComposer, 0)
