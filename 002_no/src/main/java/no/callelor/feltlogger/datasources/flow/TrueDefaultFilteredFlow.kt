/*
 * Cold Flow of Boolean: each collect wraps the caller's collector in a TrueDefaultFilterCollector
 * and collects upstream through it, emitting one onboarding flag per snapshot without dropping
 * repeated values.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueDefaultFilteredFlow(
    private val upstream: Flow<Preferences>,
    private val settings: SettingsRepository
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val downstream = TrueDefaultFilterCollector<Preferences>(
            downstream = collector,
            settings = settings
        )
        upstream.collect(downstream)
    }
}
