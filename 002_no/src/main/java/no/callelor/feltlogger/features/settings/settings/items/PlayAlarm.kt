package no.callelor.feltlogger.features.settings.settings.items

/**
 * Plays the no-go zone alarm for a few seconds, to hear it.
 */
data object PlayAlarm : SettingsAction()
