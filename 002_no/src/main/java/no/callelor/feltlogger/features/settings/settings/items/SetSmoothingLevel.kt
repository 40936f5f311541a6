/*
 * A settings action carrying an integer smoothing level.
 */
package no.callelor.feltlogger.features.settings.settings.items

data class SetSmoothingLevel(val level: Int) : SettingsAction()
