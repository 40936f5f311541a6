/*
 * Screen model for settings, holding an auth session, a data source and the screen's arguments as
 * private constructor properties.
 */
package no.callelor.feltlogger.features.settings.main

import no.callelor.feltlogger.features.settings.settings.SettingsArguments as SettingsArgs
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

/**
 * Extending ScopedScreenModel lets SettingsScreen resolve it through rememberScreenModel with its
 * arguments.
 */
class SettingsModel constructor(
    private val repository: AuthSession,
    private val preferences: DataSource,
    private val args: SettingsArgs,
) : ScopedScreenModel() {

}
