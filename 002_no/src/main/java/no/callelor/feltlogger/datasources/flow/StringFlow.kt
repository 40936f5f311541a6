/*
 * Presents a Preferences flow as Flow<String?>. Every collect call passes the source's snapshots
 * through a new StringFlowCollector bound to localDb.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringFlow(
    private val flow: Flow<Preferences>,
    private val localDb: SettingsRepository
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(StringFlowCollector(collector, localDb))
    }
}
