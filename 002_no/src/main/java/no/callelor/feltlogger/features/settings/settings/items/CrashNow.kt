package no.callelor.feltlogger.features.settings.settings.items

/**
 * Developer action: asks the native library to crash.
 */
data object CrashNow : SettingsAction()
