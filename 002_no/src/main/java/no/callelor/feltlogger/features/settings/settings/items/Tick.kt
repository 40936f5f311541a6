package no.callelor.feltlogger.features.settings.settings.items

/**
 * Sent on every fourth tap on the settings screen's title: turns developer mode on or off.
 */
data object Tick : SettingsAction()
