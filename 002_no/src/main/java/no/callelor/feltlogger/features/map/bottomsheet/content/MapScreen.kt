package no.callelor.feltlogger.features.map.bottomsheet.content

import androidx.compose.b.e.bx
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import no.callelor.common.model.ModelState
import no.callelor.common.model.ModelStateAction
import no.callelor.common.model.ModelStateError
import no.callelor.common.model.NavigationAction
import no.callelor.common.model.NonActionableError
import no.callelor.common.model.map.MapEvent
import no.callelor.core.ui.compose.state.collectAsState
import no.callelor.core.ui.compose.widget.container.ModelStateContainer
import no.callelor.feature.map.config.MapConfig
import no.callelor.feature.map.mapfeatures.info.FeatureInfo
import no.callelor.feltlogger.features.map.main.MapViewModel
import no.callelor.feltlogger.features.map.ui.IdentifyIntentState
import no.callelor.feltlogger.features.map.ui.MapIntent
import no.callelor.feltlogger.features.map.ui.MapTrackingUiModel
import no.callelor.feltlogger.features.map.ui.MapUiModel
import no.callelor.feltlogger.features.map.ui.NavigateTo
import no.callelor.feltlogger.features.map.forms.DismissButton
import no.callelor.feltlogger.features.map.productionreport.ProductionReportRepository
import no.callelor.feltlogger.features.target.route.TargetRoute

/**
 * Screen body for the map: collects the view model's state flows, hands them to the layout and
 * routes every callback back into the same view model.
 */
@Composable
fun MapContent(
    mapState: MapViewModel,
    reportImporterService: ProductionReportRepository,
    isMap: Boolean,
) {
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
    // The controller is read directly rather than collected, so changing it alone does not
    // recompose this screen.
    val config = mapState.mapController
    val onIntent = { intent: MapIntent ->
        onSelectFeature(mapState, intent)
    }
    val onIdentify = { intent: IdentifyIntentState ->
        onSelectItem(mapState, intent)
    }
    val onMapEvent = { event: MapEvent ->
        onSelectLayer(mapState, event)
    }
    val onAction = { action: ModelStateAction ->
        onStatusChanged(onIntent, action)
    }
    ModelStateContainer(
        state,
        // Errors that cannot be acted upon get no action handler.
        onAction = if ((state as? ModelStateError)?.type != NonActionableError) onAction else null,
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
    // Outside map mode an error screen would otherwise leave no way out, so a dismiss button is
    // drawn over the error state.
    if (!isMap && state is ModelStateError) {
        DismissButton(onIntent)
    }
    // The key is a constant, so the effect is set up once per entry into composition and disposed
    // only when this screen leaves it, not on state changes.
    DisposableEffect("map_screen_dispose") {
        createDisposable(mapState, this)
    }
}

private fun onSelectFeature(mapState: MapViewModel, intent: MapIntent) {
    mapState.onIntent(intent)
}

private fun onSelectItem(mapState: MapViewModel, state: IdentifyIntentState) {
    mapState.onIdentifyIntent(state)
}

private fun onSelectLayer(mapState: MapViewModel, event: MapEvent) {
    mapState.onEvent(event)
}

/**
 * Only NavigationAction is acted on; any other action from the container is ignored.
 */
private fun onStatusChanged(onEvent: (MapIntent) -> Unit, action: ModelStateAction) {
    // Routes through the intent callback so navigation goes through the view model like any other
    // intent.
    if (action == NavigationAction) {
        onEvent(NavigateTo(TargetRoute()))
    }
}

/**
 * The effect scope is not used; cleanup is left to the returned object.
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
    // The third argument 1 is a default mask, so only the modifier is given and the float is left
    // at its default.
    MapOverlay(
        bx.c(Modifier, 0.0f, 1),
        state.data,
        tracking,
        featureInfo,
        mapState.overlayState,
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
