/*
 * Converts each Preferences snapshot to an Int by delegating entirely to
 * localDb.readLocationRateLevel, then emits that result downstream, one Int per snapshot.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IntMapCollector<T>(
    private val downstream: FlowCollector<Int>,
    private val localDb: SettingsRepository
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences

        downstream.emit(localDb.readLocationRateLevel(preferences))
    }
}
