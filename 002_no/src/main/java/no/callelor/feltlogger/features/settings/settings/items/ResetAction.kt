package no.callelor.feltlogger.features.settings.settings.items

/**
 * Resets the user settings to their defaults; sent once the reset is confirmed.
 */
data object ResetAction : SettingsAction()
