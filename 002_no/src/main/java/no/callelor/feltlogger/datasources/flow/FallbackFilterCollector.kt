/*
 * Maps each upstream Preferences snapshot to the developer-mode flag, using the repository's
 * cached value when the key is unset; SettingFilteredFlow feeds its snapshots through this
 * collector.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FallbackFilterCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val settings: SettingsRepository
) : FlowCollector<T> {
    /**
     * The value must be a Preferences, or the unchecked cast throws ClassCastException before
     * anything is emitted.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            ((value as Preferences).get(SettingsRepository.getDeveloperModeState(settings)))
                ?: SettingsRepository.isDeveloperModeCached(settings)
        )
    }
}
