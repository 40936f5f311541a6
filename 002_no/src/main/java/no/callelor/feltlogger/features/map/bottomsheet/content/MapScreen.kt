/*
 * Renders the map screen's content from a MapViewModel. It reads five state streams from the view
 * model and wraps the map layout in a result container driven by the layer state. User callbacks
 * go back into the view model through small private forwarders. Error actions from the container
 * become a navigation intent, which travels the same intent path as map intents. When the
 * composable leaves composition, a disposable asks the view model to refresh.
 */
package no.callelor.feltlogger.features.map.bottomsheet.content

import androidx.compose.b.e.bx
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import no.callelor.common.model.ModelState
import no.callelor.common.model.AlertAction as ModelStateAction
import no.callelor.common.model.ErrorState as ModelStateError
import no.callelor.common.model.ResolveErrorAction as NavigationAction
import no.callelor.common.model.NoErrorAction as NonActionableError
import no.callelor.common.model.map.MapEvent
import no.callelor.ui.compose.common.state.collectState as collectAsState
import no.callelor.ui.compose.common.result.view.scaffold.ResultScaffold as ModelStateContainer
import no.callelor.feature.map.config.MapConfig
import no.callelor.feature.map.mapfeatures.selection.LayerSelection as FeatureInfo
import no.callelor.feltlogger.features.map.flow.MapViewModel
import no.callelor.feltlogger.features.map.ui.IdentifyIntentState
import no.callelor.feltlogger.features.map.ui.MapIntent
import no.callelor.feltlogger.features.map.ui.MapTrackingUiModel
import no.callelor.feltlogger.features.map.ui.MapUiModel
import no.callelor.feltlogger.features.map.ui.NavigateTo
import no.callelor.feltlogger.features.map.forms.renderDismissButton as DismissButton
import no.callelor.feltlogger.features.map.productionreport.ProductionReportRepository
import no.callelor.feltlogger.features.destination.PickSkogDataClient as TargetRoute

@Composable
fun MapContent(
    mapState: MapViewModel,
    reportImporterService: ProductionReportRepository,
    isMap: Boolean,
) {
    // Each stream is read here once per composition through its current value, and the resulting
    // plain values are handed down to the layout.
    val modelState = mapState.layerState.collectAsState()
    val state = modelState.value
    val trackingState = mapState.settingsState.collectAsState()
    val tracking = trackingState.value
    val featureInfoState = mapState.featureInfo.collectAsState()
    val featureInfo = featureInfoState.value
    val loadingState = mapState.loadingState.collectAsState()
    val isLoading = loadingState.value
    val readyState = mapState.readyState.collectAsState()
    val isReady = readyState.value
    val config = mapState.mapController
    // The three forwarders each target a different view-model entry point: intents go to onEvent,
    // identify states to onAction and map events to onSelection.
    val onIntent = { intent: MapIntent ->
        onSelectFeature(mapState, intent)
    }
    val onIdentify = { intent: IdentifyIntentState ->
        onSelectItem(mapState, intent)
    }
    val onMapEvent = { event: MapEvent ->
        onSelectLayer(mapState, event)
    }
    // Error actions are routed through onIntent, so a navigation request reaches the view model as
    // an ordinary MapIntent via onEvent.
    val onAction = { action: ModelStateAction ->
        onStatusChanged(onIntent, action)
    }
    // For a non-error state the safe cast gives null, which is not equal to NonActionableError, so
    // the handler is still passed.
    ModelStateContainer(
        state,
        // Errors that cannot be acted upon get no action handler.
        onErrorAction = if ((state as? ModelStateError)?.errorAction != NonActionableError) onAction else null,
    ) {
        MapContentLayout(
            state = state,
            mapState = mapState,
            tracking = tracking,
            featureInfo = featureInfo,
            config = config,
            reportImporterService = reportImporterService,
            isLoading = isLoading,
            isReady = isReady,
            isMap = isMap,
            onSelectFeature = onIntent,
            onSelectItem = onIdentify,
            onSelectLayer = onMapEvent,
        )
    }
    // Outside map mode, an error state also gets a dismiss button bound to the intent path, drawn
    // after the container.
    if (!isMap && state is ModelStateError) {
        DismissButton(onIntent)
    }
    // The constant key means the effect is set up once per entry into composition and is not
    // restarted on recomposition. Its disposal calls refresh on the view model.
    DisposableEffect("map_screen_dispose") {
        createDisposable(mapState, this)
    }
}

private fun onSelectFeature(mapState: MapViewModel, intent: MapIntent) {
    mapState.onEvent(intent)
}

private fun onSelectItem(mapState: MapViewModel, state: IdentifyIntentState) {
    mapState.onAction(state)
}

private fun onSelectLayer(mapState: MapViewModel, event: MapEvent) {
    mapState.onSelection(event)
}

private fun onStatusChanged(onEvent: (MapIntent) -> Unit, action: ModelStateAction) {
    // Only the resolve-error action leads anywhere: it becomes a NavigateTo intent carrying a
    // newly created TargetRoute. Any other action is ignored.
    if (action == NavigationAction) {
        onEvent(NavigateTo(TargetRoute()))
    }
}

/**
 * Each call creates a new MapScreenDisposable bound to this view model, which the effect above
 * returns as its disposal handle.
 */
private fun createDisposable(mapState: MapViewModel, scope: DisposableEffectScope): DisposableEffectResult {
    return MapScreenDisposable(mapState)
}

@Composable
private fun MapContentLayout(
    state: ModelState<MapUiModel>,
    mapState: MapViewModel,
    tracking: MapTrackingUiModel?,
    featureInfo: FeatureInfo?,
    config: MapConfig,
    reportImporterService: ProductionReportRepository,
    isLoading: Boolean,
    isReady: Boolean,
    isMap: Boolean,
    onSelectFeature: (MapIntent) -> Unit,
    onSelectItem: (IdentifyIntentState) -> Unit,
    onSelectLayer: (MapEvent) -> Unit,
) {
    // The forced unwrap requires the state to carry data whenever this layout is composed. If
    // dataOrNull is null, !! throws a NullPointerException.
    MapOverlay(
        bx.c(Modifier, 0.0f, 1),
        state.dataOrNull!!,
        tracking,
        featureInfo,
        mapState.arcGisEvents,
        config,
        mapState,
        reportImporterService,
        isLoading,
        isReady,
        isMap,
        onSelectFeature,
        onSelectItem,
        onSelectLayer,
    )
}
