package no.callelor.feltlogger.features.settings.settings.items

/**
 * Starts the update the settings list offers.
 */
data object Update : SettingsAction()
