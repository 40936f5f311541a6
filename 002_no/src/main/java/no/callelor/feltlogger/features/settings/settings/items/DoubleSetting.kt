package no.callelor.feltlogger.features.settings.settings.items

/**
 * Pair of settings that should appear on same row. Appears side by side.
 *
 * @property setting1 first setting to show
 * @property setting2 second setting to show
 */
data class DoubleSetting(val setting1: Setting, val setting2: Setting) : SettingItem()
