package no.callelor.feltlogger.features.settings.settings.items

/**
 * The machine's number, as the user typed it.
 */
data class SetMachineNumber(val number: String) : SettingsAction()
