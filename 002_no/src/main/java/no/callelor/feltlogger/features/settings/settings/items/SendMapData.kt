package no.callelor.feltlogger.features.settings.settings.items

/**
 * Send map data
 */
data object SendMapData : SettingsAction()
