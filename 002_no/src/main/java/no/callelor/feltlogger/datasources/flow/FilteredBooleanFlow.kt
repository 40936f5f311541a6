/*
 * Exposes a Preferences flow as a non-null Flow<Boolean>. Each collect call feeds every snapshot,
 * together with localDb, into a new SettingFilterCollector.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredBooleanFlow(
    private val flow: Flow<Preferences>,
    private val localDb: SettingsRepository
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SettingFilterCollector(collector, localDb))
    }
}
