/*
 * A settings action carrying an integer location rate level.
 */
package no.callelor.feltlogger.features.settings.settings.items

data class SetLocationRateLevel(val level: Int) : SettingsAction()
