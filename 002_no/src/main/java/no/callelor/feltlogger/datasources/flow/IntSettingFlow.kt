package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow mapping the upstream values to an integer setting. */
class IntSettingFlow(
    private val upstream: Flow<Preferences>,
    private val owner: SettingsRepository
) : Flow<Int> {
    /**
     * Every upstream Preferences value is handed to IntMapCollector, which does the mapping to the
     * integer setting.
     */
    override suspend fun collect(c: FlowCollector<Int>) {
        upstream.collect(IntMapCollector(c, owner))
    }
}
