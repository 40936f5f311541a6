/*
 * An SSID and password pair; SettingsUiModel builds one from a FeltBoks highlight.
 */
package no.callelor.feltlogger.features.settings.settings.items

data class AddFeltBoksDeepLink(
    val ssid: String,
    val password: String
)
