package no.callelor.feltlogger.features.settings.settings.items

/**
 * Sends the device's sync databases to support.
 */
data object UploadSyncDatabases : SettingsAction()
