/*
 * A settings action carrying the ThemeMode value to apply.
 */
package no.callelor.feltlogger.features.settings.settings.items

import no.callelor.feltlogger.datasources.flow.ThemeMode

data class SetThemeMode(val mode: ThemeMode) : SettingsAction()
