/*
 * Maps each upstream value, cast to Preferences, to the tooltip flag stored at getTooltipState's
 * key, falling back to isTooltipShownCached when that key is absent.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DefaultingCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val repository: SettingsRepository
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            (value as Preferences)[getTooltipState(repository)]
                ?: isTooltipShownCached(repository)
        )
    }
}
