package no.callelor.feltlogger.features.settings.settings.items

/**
 * Closes a notice of the settings screen; nothing is changed.
 */
data object Dismiss : SettingsAction()
