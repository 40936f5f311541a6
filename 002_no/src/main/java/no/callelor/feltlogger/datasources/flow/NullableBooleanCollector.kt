/*
 * Emits one nullable Boolean per Preferences snapshot for the device-used setting.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class NullableBooleanCollector<T>(
    private val downstream: FlowCollector<Boolean?>,
    private val localDb: SettingsRepository
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences

        val deviceUsed = preferences[localDb.getDeviceUsedState()]
        // Only a missing key falls back to the cached value; a stored false is emitted unchanged.
        val returnValue = deviceUsed ?: localDb.isDeviceUsedCached()

        downstream.emit(returnValue)
    }
}
