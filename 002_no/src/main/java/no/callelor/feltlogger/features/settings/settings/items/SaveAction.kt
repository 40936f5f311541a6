package no.callelor.feltlogger.features.settings.settings.items

/**
 * Asks to reset the settings: the screen answers it with its confirmation dialog, whose confirm
 * button sends [ResetAction].
 */
data object SaveAction : SettingsAction()
