/*
 * Declares SettingsViewModel as a subclass of w parameterized with ScreenState and adds no
 * members.
 */
package no.callelor.feltlogger.features.settings.settings

import no.callelor.feltlogger.app.ScreenState
import org.c.b.w

class SettingsViewModel : w<ScreenState>()
