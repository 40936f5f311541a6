/*
 * Runs once for each map feature event: it logs the event under the handler's log tag and then
 * notifies the handler's tracker.
 */
package no.callelor.feltlogger.features.map.flow

import no.callelor.common.Logger
import no.callelor.common.model.map.MapEvent as FeatureMapEvent

internal class MapEventLogLambda(
    private val handler: IdentifyHandler,
) : suspend (FeatureMapEvent) -> Unit {
    override suspend fun invoke(event: FeatureMapEvent) {
        Logger.log(handler.logTag, "Map event: $event")
        handler.tracker.onEvent()
    }
}
