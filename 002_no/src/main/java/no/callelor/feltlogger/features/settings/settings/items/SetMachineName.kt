package no.callelor.feltlogger.features.settings.settings.items

/**
 * Names the machine as the user typed it.
 */
data class SetMachineName(val name: String) : SettingsAction()
