/*
 * Stacks the map screen's layers in one Box: the map view at the bottom, a top-left column of
 * base-map chips and warning banners, a bottom-right column of action buttons, and the loading
 * overlay drawn last. Everything shown comes from the parameters and the current map command.
 * Every action leaves through handleEvent as a MapIntent, through onMapCommand as a MapCommand, or
 * through onOpenLayers, so the function never changes state itself.
 */
package no.callelor.feltlogger.features.map.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.callelor.common.model.map.AddFeatureSheetContent
import no.callelor.common.model.map.MapCommand
import no.callelor.common.model.map.MapCommandHolder
import no.callelor.common.model.map.MapMode
import no.callelor.common.model.map.MapPosition2
import no.callelor.common.model.map.MeasureCommand
import no.callelor.common.model.map.SearchSheetContent
import no.callelor.feature.map.config.MapConfig
import no.callelor.feature.map.mapfeatures.level.ActiveLevel
import no.callelor.feature.map.mapfeatures.selection.LayerSelection
import no.callelor.feature.map.view.ArcGisMapView
import no.callelor.feltlogger.features.map.flow.MapHandle
import no.callelor.feltlogger.features.map.flow.components.loading.LoadingOverlay
import no.callelor.feltlogger.features.map.ui.MapIntent
import no.callelor.feltlogger.features.map.ui.MapTrackingUiModel
import no.callelor.feltlogger.features.map.ui.MapUiModel
import no.callelor.feltlogger.features.map.ui.SetBaseLayer
import no.callelor.feltlogger.features.map.ui.ShowSheetContent

/**
 * The map under the sheet: the map view with the device at [device] and wired to [handle], the
 * map menu (the base maps, the chosen one marked) unless the model hides it, the tracking warnings,
 * and buttons that open the layer settings (onOpenLayers), the search and the add-feature list in the sheet and start or end a
 * measure. While [boxLoading] a progress indicator is drawn over the map.
 */
@Composable
internal fun MapContent(
    modifier: Modifier,
    uiModel: MapUiModel,
    tracking: MapTrackingUiModel,
    layerSelection: LayerSelection,
    device: MapPosition2,
    handle: MapHandle,
    config: MapConfig,
    boxLoading: Boolean,
    boxFetchSuccess: Boolean,
    isLocalBox: Boolean,
    maxWidth: Dp,
    handleEvent: (MapIntent) -> Unit,
    onMapCommand: (MapCommand) -> Unit,
    onOpenLayers: () -> Unit = {},
) {
    // The command is followed as state, so the measure button's label changes whatever set the
    // command, this button or the map menu built in MapRepository.
    val command by config.commands.commands.collectAsState()
    // Any MeasureCommand counts, including MeasureCommand(null) before the first point has been
    // clicked.
    val isMeasuring = command is MeasureCommand
    // Box children draw in order, so each later child lies over the map.
    Box(modifier) {
        // The device position is put into a copy of mapState, so uiModel itself is unchanged. The
        // boolean passed is true only when the mode is MapMode.FULL.
        ArcGisMapView(
            Modifier.fillMaxSize(),
            uiModel.mapState.copy(device = device),
            handle.events,
            uiModel.mapState.mode == MapMode.FULL,
            config,
            boxLoading,
            handle.onMapEvent,
        )
        // widthIn caps the chips and banners at maxWidth, and Banner's fillMaxWidth fills only up
        // to that cap.
        Column(
            Modifier.align(Alignment.TopStart).padding(8.dp).widthIn(max = maxWidth),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // hideMenu hides only the base-map chips; the banners below still show.
            if (!uiModel.hideMenu) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The base maps; this screen has its own buttons for measuring and the panels.
                    uiModel.menu.items.filter { it.intent is SetBaseLayer }.forEach { item ->
                        FilterChip(
                            selected = (item.intent as? SetBaseLayer)?.type?.id == layerSelection.layerId,
                            onClick = { item.intent?.let(handleEvent) },
                            label = { Text(item.uiItem.title) },
                        )
                    }
                }
            }
            // The accuracy banner needs a tracking accuracy model whose hideWarning is false. The
            // no-go banner needs an ActiveLevel, whose alpha sets how strong its red is.
            tracking.trackingAccuracyUi?.takeUnless { it.hideWarning }?.let { warning ->
                Banner(warning.message, MaterialTheme.colorScheme.errorContainer)
            }
            (tracking.noGoZoneWarningLevelUi as? ActiveLevel)?.let { level ->
                Banner(level.title, Color.Red.copy(alpha = level.alpha))
            }
            // Without the box's data only the base map can be drawn; said on the box's own screen.
            if (isLocalBox && !boxLoading && !boxFetchSuccess) {
                // All three conditions must hold: a local box whose loading has finished without
                // success. While loading, the overlay shows instead.
                Banner("The job's map could not be read from the box.", MaterialTheme.colorScheme.errorContainer)
            }
        }
        Column(
            Modifier.align(Alignment.BottomEnd).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // onOpenLayers defaults to doing nothing, so a caller that does not pass it gets a
            // button with no effect.
            SmallFloatingActionButton(onClick = onOpenLayers) {
                Text("Layers", Modifier.padding(horizontal = 12.dp))
            }
            // In MapRepository, ShowSheetContent goes to showSheet, which ends an edit that has
            // the edit form open.
            SmallFloatingActionButton(onClick = { handleEvent(ShowSheetContent(SearchSheetContent)) }) {
                Text("Search", Modifier.padding(horizontal = 12.dp))
            }
            SmallFloatingActionButton(onClick = { handleEvent(ShowSheetContent(AddFeatureSheetContent)) }) {
                Text("Add", Modifier.padding(horizontal = 12.dp))
            }
            // While measuring, this sends the empty command to end the measure. Otherwise it sends
            // a measure with no points, to which MapRepository.measure adds each clicked point.
            SmallFloatingActionButton(
                onClick = { onMapCommand(if (isMeasuring) MapCommandHolder.empty else MeasureCommand(null)) },
            ) {
                Text(if (isMeasuring) "End measure" else "Measure", Modifier.padding(horizontal = 12.dp))
            }
        }
        // Drawn last, the overlay lies over the buttons as well, and fillBackground = false is
        // passed.
        LoadingOverlay(boxLoading, fillBackground = false)
    }
}

/**
 * Used for every warning above; the caller picks the colour, such as errorContainer or the no-go
 * zone's faded red.
 */
@Composable
private fun Banner(text: String, background: Color) {
    Text(
        text,
        Modifier
            .fillMaxWidth()
            .background(background, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}
