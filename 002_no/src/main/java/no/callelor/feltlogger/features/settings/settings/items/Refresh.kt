package no.callelor.feltlogger.features.settings.settings.items

/**
 * Shows the sync state and applies the track filter again.
 */
data object Refresh : SettingsAction()
