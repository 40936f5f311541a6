/*
 * Turns tracking updates into map events for a single job, and signals downstream once for every
 * upstream value.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.map.TrackingChanged
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.tracking.CurrentTracking
import no.callelor.feltlogger.features.map.alarm.status.AlarmMapper

/** Sends a map event for tracking updates that belong to the given job, then emits Unit downstream. */
internal class MapEventFilterCollector <T> (
    private val downstream: FlowCollector<Unit>,
    private val location: JobDb,
    private val owner: MapRepository2
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The unchecked cast throws for null or any value that is not a CurrentTracking.
        val current = value as CurrentTracking
        // Both orderId and orgNum must match; TrackingChanged receives the negation of
        // saveImmediately.
        if (current.orderId == location.orderId && current.orgNum == location.orgNum) {
            owner.mapCacheSource.sendEvent(
                TrackingChanged(
                    !current.saveImmediately,
                    owner.alarmMapper.convertAll(current.currentTrackingDistance),
                    owner.alarmMapper.convert(current.currentLocation)
                )
            )
        }
        // Runs whether or not the job matched, so downstream gets one Unit per upstream value.
        downstream.emit(Unit)
    }
}
