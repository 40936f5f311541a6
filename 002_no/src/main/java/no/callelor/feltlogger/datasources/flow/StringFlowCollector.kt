/*
 * Reads the selected organisation id from each Preferences snapshot and emits it as-is.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StringFlowCollector<T>(
    private val downstream: FlowCollector<String?>,
    private val localDb: SettingsRepository
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences

        val selectedOrgId = preferences[localDb.getSelectedOrgState()]

        // There is no fallback here, so a snapshot without the key emits null downstream.
        downstream.emit(selectedOrgId)
    }
}
