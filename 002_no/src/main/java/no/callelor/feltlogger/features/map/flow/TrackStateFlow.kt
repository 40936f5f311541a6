package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.common.model.map.TrackingStoppedEvent
import no.callelor.feltlogger.tracking.NotTracking
import no.callelor.feltlogger.tracking.TrackingStatus

/**
 * Flow that reacts to tracking state changes and triggers UI updates when tracking stops.
 * Handles NotTracking states by sending a map event and showing the localized stop reason.
 */
internal val createTrackStateFlow: MapRepository2.(Flow<TrackingStatus>) -> Flow<Unit> =
    { generatorState ->
        flow {
            // States are handled one at a time. The stop event and notification are sent before
            // Unit is emitted. Every NotTracking repeats them, even a duplicate one. A null
            // localized reason skips only the notification, and every state still emits Unit.
            generatorState.collect { trackState ->
                // React to tracking state changes
                if (trackState is NotTracking) {
                    // Notify the map that tracking stopped
                    mapCacheSource.sendEvent(TrackingStoppedEvent)

                    // Show a notification if the stop reason has a localized text
                    tileProvider.localizeReason(trackState.stopReason)?.let { notificationText ->
                        resultSink.show(
                            notificationText,
                        )
                    }
                }

                // Emit Unit to map the generator's value to our output
                emit(Unit)
            }
        }
    }
