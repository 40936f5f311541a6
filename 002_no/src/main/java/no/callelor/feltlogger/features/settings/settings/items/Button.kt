package no.callelor.feltlogger.features.settings.settings.items

/**
 * A row in the settings list that will do something. Appears as a list of title on top of a subtitle.
 * Triggers [intent] when clicked.
 *
 * @property title header text for row
 * @property info subheader text for row
 * @property intent intent to run when row is clicked
 */
data class Button(val title: String, val info: String, val intent: SettingsAction) : SettingItem()
