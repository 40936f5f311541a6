/*
 * Maps each Preferences snapshot to the feltboks auto-connect flag, falling back to the
 * repository's default when unset; a value that is not a Preferences makes the cast throw.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SettingFilterCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val settings: SettingsRepository
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(
            ((value as Preferences).get(SettingsRepository.getFeltboksAutoConnectState(settings)))
                ?: SettingsRepository.isFeltboksAutoConnectDefault(settings)
        )
    }
}
