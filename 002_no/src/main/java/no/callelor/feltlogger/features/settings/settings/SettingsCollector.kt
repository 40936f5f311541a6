/*
 * Turns each nullable value it receives into a settings event and forwards it to the wrapped
 * collector.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlinx.coroutines.flow.FlowCollector

class SettingsCollector<T>(private val delegate: FlowCollector<SettingsEvent>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Null becomes NotSetState; any other value must be a String, or the cast throws.
        delegate.emit(when (value) {
            null -> NotSetState
            else -> DirSetState(value as String)
        })
    }

}
