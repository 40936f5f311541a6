/*
 * Turns one combined update of elevation, identify event and connectivity into a map identify UI
 * state that is published on the handler's state flow. An event that is not an IdentifyRequest
 * resets the state to an empty MapIdentifyUiModel. A request goes to the handler's state holder
 * with the job's order id, the job context's feature settings and a callback that resolves
 * defaults, and the result is emitted.
 */
package no.callelor.feltlogger.features.map.flow

import no.callelor.common.model.map.CloseIdentifyPopup as ArcGISEventsHolder
import no.callelor.common.model.LoadingResult
import no.callelor.feature.map.mapfeatures.identify.IdentifyEvent
import no.callelor.feature.map.mapfeatures.identify.IdentifyRequest
import no.callelor.feltlogger.features.map.ui.MapIdentifyUiModel

internal class IdentifyJobLambda(
    private val handler: IdentifyHandler,
    private val jobIdentifier: JobIdentifier?,
    private val jobContext: JobContext,
) : suspend (ElevationData?, IdentifyEvent?, Boolean) -> Unit {
    override suspend fun invoke(
        elevationData: ElevationData?,
        identifyEvent: IdentifyEvent?,
        isOnline: Boolean,
    ) {
        // The elevation result only applies when it belongs to the same identify session.
        val hasElevationData = elevationData?.sessionId == (identifyEvent as? IdentifyRequest)?.sessionId
        // If the sessions differ, or there is no elevation result, the state holder gets
        // LoadingResult instead.
        val elevation = if (hasElevationData) elevationData?.elevationResult else null
        val request = identifyEvent as? IdentifyRequest
        if (request == null) {
            handler.stateFlow.emit(MapIdentifyUiModel())
            return
        }
        // The selection counts as single only if the request is flagged single and holds exactly
        // one identity, so two identities with isSingle set give false.
        val singleSelection = request.identities.size == 1 && request.isSingle
        // A skipped single selection does not send the close-popup event.
        if (singleSelection && !request.isSkipped) {
            handler.eventDispatcher.sendEvent(ArcGISEventsHolder)
        }
        // The online flag sets whether naturvern results are deduplicated.
        val state =
            handler.stateHolder.identify(
                cmd = request,
                singleClick = singleSelection,
                idRef = jobIdentifier?.orderId,
                elevation = elevation ?: LoadingResult,
                candidates = jobContext.createFeatureOps,
                geometryReport = jobContext.newFeatureDefaults,
                deduplicateNaturvern = isOnline,
                enrichFirst = ResolveDefaultsReference(handler.identifyService),
            )
        handler.stateFlow.emit(MapIdentifyUiModel(state))
    }
}
