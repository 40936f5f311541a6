/*
 * Turns each Preferences snapshot into the run-auto-machine flag, emitting true whenever the key
 * is absent; ReportFilteredFlow routes its snapshots through this collector.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ReportFilterCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val settings: SettingsRepository
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(
            ((value as Preferences).get(SettingsRepository.getRunAutoMachineState(settings))) ?: true
        )
    }
}
