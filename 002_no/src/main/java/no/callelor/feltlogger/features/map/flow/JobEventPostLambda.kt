package no.callelor.feltlogger.features.map.flow

import no.callelor.common.model.map.ArcGISEvents
import no.callelor.common.model.map.JobEvent

/**
 * Turns a non-null JustJob into a JobEvent carrying its orgNum and orderId, then sends that event
 * through the repository's location source.
 */
internal suspend fun JobEventPostLambda(
    repository: MapRepository,
    jobState: JustJob?
) {
    // With null input nothing is sent.
    if (jobState == null) return
    
    val event: ArcGISEvents = JobEvent(jobState.orgNum, jobState.orderId)
    repository.locationSource.sendEvent(event)
}
