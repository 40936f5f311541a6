/*
 * Cold Flow of Boolean over a Preferences flow: each collect wraps the caller's collector in a
 * ReportFilterCollector and collects upstream through it, so every snapshot yields exactly one
 * flag, in upstream order, repeats included.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReportFilteredFlow(
    private val upstream: Flow<Preferences>,
    private val settings: SettingsRepository
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val downstream = ReportFilterCollector<Preferences>(
            downstream = collector,
            settings = settings
        )
        upstream.collect(downstream)
    }
}
