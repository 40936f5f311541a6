/*
 * Reacts to status events by logging each under the owner's tag. Collection updates become
 * CollectionChanged map events, transfer states are loaded into map resources and published to the
 * layer state, and map identification does nothing.
 */
package no.callelor.feltlogger.features.map.flow

import no.callelor.common.Logger
import no.callelor.common.model.map.CollectionChanged
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate
import no.callelor.feltlogger.datasources.go.events.MapIdentify
import no.callelor.feltlogger.datasources.go.events.StatusEvent
import no.callelor.feltlogger.datasources.go.events.TransferState

internal class GoEventHandler(private val owner: MapRepository) {
    suspend operator fun invoke(location: JobDb?, event: StatusEvent) {
        Logger.log(owner.logTag, "Mobile GO event: $event")
        // The when is returned as an expression with no else branch, so it must cover every
        // StatusEvent subtype.
        return when (event) {
            is CollectionUpdate -> owner.mapEventHandler.sendEvent(CollectionChanged(event.collectionName))
            is MapIdentify -> Unit
            is TransferState -> owner.layerState.emit(owner.mapResources.load(event))
        }
    }
}
