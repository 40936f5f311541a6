package no.callelor.feltlogger.features.settings.settings.items

import org.jetbrains.compose.resources.StringResource

/**
 * One choice in a settings list: its label [text], and the [action] sent when it is picked.
 */
data class ChoiceEntry(val text: StringResource, val action: SettingsAction)
