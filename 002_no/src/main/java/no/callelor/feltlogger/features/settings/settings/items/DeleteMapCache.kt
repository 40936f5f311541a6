package no.callelor.feltlogger.features.settings.settings.items

/**
 * Deletes the map data kept on the device.
 */
data object DeleteMapCache : SettingsAction()
