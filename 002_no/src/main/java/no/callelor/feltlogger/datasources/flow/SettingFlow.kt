/*
 * Exposes a Preferences flow as a Flow<Boolean>: each collection collects the wrapped flow anew
 * and passes every Preferences through DefaultingCollector, which emits the tooltip flag or its
 * cached fallback.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingFlow(
    private val flow: Flow<Preferences>,
    private val settingsRepository: SettingsRepository
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            DefaultingCollector(
                collector,
                settingsRepository
            )
        )
    }
}
