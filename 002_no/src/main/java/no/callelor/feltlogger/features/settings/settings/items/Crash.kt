package no.callelor.feltlogger.features.settings.settings.items

/**
 * Developer action: throws at once, to try the crash reporting.
 */
data object Crash : SettingsAction()
