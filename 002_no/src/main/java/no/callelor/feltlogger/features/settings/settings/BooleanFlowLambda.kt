/*
 * A flow body that, when collected, refreshes the handler's tracking-store session and emits no
 * Boolean values.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlinx.coroutines.flow.FlowCollector

private class BooleanFlowLambda(
    private val handler: SettingsIntentHandler,
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        handler.trackingStore.refreshSession()
    }
}
