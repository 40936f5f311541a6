/*
 * Exposes the maps blending setting as Flow<Boolean?> by collecting the Preferences source through
 * a new BooleanFlowCollector on every collect call.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlow(
    private val flow: Flow<Preferences>,
    private val localDb: SettingsRepository
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(BooleanFlowCollector(collector, localDb))
    }
}
