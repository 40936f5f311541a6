/*
 * Destination that opens the settings screen with its arguments.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.settings.settings.NoneHighlight
import no.callelor.feltlogger.features.settings.settings.SettingsArguments
import no.callelor.feltlogger.features.settings.settings.SettingsNavigationScreen

/**
 * Settings() defaults to SettingsArguments(NoneHighlight), and other SettingsArguments change what
 * the screen receives.
 */
data class Settings(val args: SettingsArguments = SettingsArguments(NoneHighlight)) : ScreenAction(screen = SettingsNavigationScreen(args))
