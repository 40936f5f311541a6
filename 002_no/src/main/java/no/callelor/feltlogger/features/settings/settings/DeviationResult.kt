/*
 * Wraps a flow of nullable strings so that it can be collected as a flow of settings events.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviationResult(private var delegate: Flow<String?>) : Flow<SettingsEvent> {
    /**
     * Each collection wraps the downstream collector in a new SettingsCollector.
     */
    override suspend fun collect(collector: FlowCollector<SettingsEvent>) = delegate.collect(SettingsCollector(collector))
}
