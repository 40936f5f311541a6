package no.callelor.feltlogger.features.map.flow

import no.callelor.feltlogger.datasources.map.state.JobRequest

/**
 * Returns null unless a JobRequest is present and latestPosition is true. Otherwise it builds a
 * JustJob from the request's orgNum and orderId.
 */
internal fun JobBuildLambda(
    button: JobRequest?,
    latestPosition: Boolean,
    requestId: Int
): JustJob? {
    if (button == null || !latestPosition) return null
    // Because requestId becomes updateRequested, two jobs with equal fields but different ids
    // compare unequal.
    return JustJob(
        orgNum = button.orgNum,
        orderId = button.orderId,
        updateRequested = requestId
    )
}
