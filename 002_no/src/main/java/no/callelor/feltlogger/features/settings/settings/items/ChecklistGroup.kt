package no.callelor.feltlogger.features.settings.settings.items

/**
 * A card of checklist entries. With a [headerInfo] the card opens and closes on a tap on its
 * header and starts closed (open when the header asks to be highlighted); without one it is always
 * open.
 */
data class ChecklistGroup(
    val headerInfo: ContactEntry?,
    val settings: List<SettingItem>,
) : SettingItem()
