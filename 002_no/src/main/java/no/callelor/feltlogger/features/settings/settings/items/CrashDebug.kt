package no.callelor.feltlogger.features.settings.settings.items

/**
 * Developer action: uploads the sync databases, then tells that the program is about to crash.
 */
data object CrashDebug : SettingsAction()
