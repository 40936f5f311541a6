/*
 * Cold Flow of Boolean: each collect routes upstream Preferences through a
 * FallbackFilterCollector, so collectors get the developer-mode flag, with its cached fallback,
 * once per snapshot and in order.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingFilteredFlow(
    private val upstream: Flow<Preferences>,
    private val settings: SettingsRepository
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val downstream = FallbackFilterCollector<Preferences>(
            downstream = collector,
            settings = settings
        )
        upstream.collect(downstream)
    }
}
