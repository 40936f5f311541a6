/*
 * Wraps a Preferences flow so that collecting it routes every upstream emission through
 * ThemeModeCollector, yielding ThemeMode values.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeModeFlow(
    private val upstream: Flow<Preferences>,
    private val owner: SettingsRepository
) : Flow<ThemeMode> {
    override suspend fun collect(c: FlowCollector<ThemeMode>) {
        upstream.collect(ThemeModeCollector(c, owner))
    }
}
