/*
 * Wraps a Preferences flow as Flow<Boolean?> for the device-used setting, routing each snapshot
 * through a new NullableBooleanCollector per collect call.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NullableBooleanFlow(
    private val flow: Flow<Preferences>,
    private val localDb: SettingsRepository
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(NullableBooleanCollector(collector, localDb))
    }
}
