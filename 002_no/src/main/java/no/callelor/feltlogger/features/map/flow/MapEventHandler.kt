/*
 * Routes map feature events into the repository. Every event is first logged under the repository
 * tag, then dispatched by subtype. Loading, refresh, feature and layer events are forwarded as
 * common map events through repository.mapEventHandler. Command and toggle events become
 * SetMapContext intents passed to repository.handleIntent. An event that matches no branch is only
 * logged.
 */
package no.callelor.feltlogger.features.map.flow

import no.callelor.common.Logger
import no.callelor.common.model.map.MapFeaturesChanged
import no.callelor.common.model.map.MapLoadingComplete
import no.callelor.common.model.map.MapLayersChanged
import no.callelor.common.model.map.MapSelectionChanged
import no.callelor.common.model.map.MapEventRefresh
import no.callelor.feature.map.event.FeatureEvent
import no.callelor.feature.map.event.LoadingStarted
import no.callelor.feature.map.event.RefreshEvent
import no.callelor.feature.map.event.FeatureLayersChange
import no.callelor.feature.map.event.LayersChangedEvent
import no.callelor.feature.map.layers.MapCommandRequest as CommandEvent
import no.callelor.feature.map.event.ToggleEvent
import no.callelor.feltlogger.features.map.ui.SetMapContext
import no.callelor.feltlogger.features.map.ui.mapper.toMapCommand

internal class MapEventHandler(private val repository: MapRepository) {
    suspend operator fun invoke(event: FeatureEvent) {
        Logger.d(repository.tag, "Map event: $event")
        // Branches are tried from top to bottom, and the first matching type wins; a
        // LoadingStarted is answered straight away with MapLoadingComplete.
        when (event) {
            is LoadingStarted -> repository.mapEventHandler.sendEvent(MapLoadingComplete)
            is RefreshEvent -> {
                // The refresh reaches the repository before the selection change carrying
                // event.clickedX() is sent, so listeners see the refreshed state before the new
                // selection.
                repository.handleMapEvent(MapEventRefresh)
                repository.mapEventHandler.sendEvent(
                    MapSelectionChanged(
                        event.clickedX()
                    )
                )
            }
            is FeatureLayersChange -> repository.mapEventHandler.sendEvent(
                MapFeaturesChanged(
                    event.features()
                )
            )
            is LayersChangedEvent -> repository.mapEventHandler.sendEvent(
                MapLayersChanged(
                    event.layers()
                )
            )
            is CommandEvent -> {
                repository.mapResources
                // The command is converted with toMapCommand and sent with the flag set to true,
                // while the ToggleEvent branch below passes only the command.
                repository.handleIntent(SetMapContext(toMapCommand(event), true))
            }
            is ToggleEvent -> repository.handleIntent(SetMapContext(event.command()))
            // Never reached: LayersChangedEvent is already matched above
            is LayersChangedEvent -> repository.mapEventHandler.sendEvent(MapLayersChanged(event.layers()))
        }
    }
}
