package no.callelor.feltlogger.features.settings.settings.items

/**
 * A card that only informs: a title and its text, no action.
 */
data class InfoEntry(
    val title: String,
    val message: String,
) : SettingItem()
