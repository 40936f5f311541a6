/*
 * Builds the map screen from the map view model's state flows, shown inside a result scaffold that
 * handles loading and errors. The map sits inside a layer drawer that opens from the right edge.
 * That drawer is wrapped in a bottom sheet, or in a sheet drawer when isLocalBox is true. The
 * model's sheetContent value decides what the sheet shows, and launched effects turn that value
 * into open, expand, partial-expand or hide calls. When the user dismisses the sheet or the layer
 * drawer, a ShowSheetContent(NoSheetContent) event goes back to the model, so the model and the
 * sheet stay in step. Every event, command and identify event is forwarded to the view model
 * through lambdas.
 */
package no.callelor.feltlogger.features.map.bottomsheet

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import no.callelor.common.model.ErrorState
import no.callelor.common.model.NoErrorAction
import no.callelor.common.model.ResolveErrorAction
import no.callelor.common.model.data
import no.callelor.common.model.map.AddFeatureSheetContent
import no.callelor.common.model.map.EditFeatureSheetContent
import no.callelor.common.model.map.IdentifySheetContent
import no.callelor.common.model.map.MapCommand
import no.callelor.common.model.map.NoSheetContent
import no.callelor.common.model.map.ProductionReportSheetContent
import no.callelor.common.model.map.SearchSheetContent
import no.callelor.feature.map.config.MapConfig
import no.callelor.feature.map.mapfeatures.identify.ui.IdentifyResult
import no.callelor.feature.map.mapfeatures.layers.MapLayerSettings
import no.callelor.feature.map.mapfeatures.search.ui.MapSearch
import no.callelor.feature.map.mapfeatures.selection.LayerSelection
import no.callelor.feature.map.mapfeatures.sheet.MapBottomSheetScaffold
import no.callelor.feltlogger.features.map.flow.MapViewModel
import no.callelor.feltlogger.features.map.main.bottomsheet.components.AddFeatureList
import no.callelor.feltlogger.features.map.main.bottomsheet.components.BoxStatusIndicator
import no.callelor.feltlogger.features.map.main.bottomsheet.components.EditFeatureMenuAndForm
import no.callelor.feltlogger.features.map.main.bottomsheet.components.IdentifiedFeatureDetails
import no.callelor.feltlogger.features.map.main.bottomsheet.components.MapErrorDialog
import no.callelor.feltlogger.features.map.main.model.BackPressed
import no.callelor.feltlogger.features.map.main.model.ChangeLayerOpacity
import no.callelor.feltlogger.features.map.main.model.HandleIdentifyAction
import no.callelor.feltlogger.features.map.main.model.IdentifyEvent
import no.callelor.feltlogger.features.map.main.model.MapEvent
import no.callelor.feltlogger.features.map.ui.MapTrackingUiModel
import no.callelor.feltlogger.features.map.ui.MapUiModel
import no.callelor.feltlogger.features.map.main.model.Navigate
import no.callelor.feltlogger.features.map.main.model.ResetMapLayers
import no.callelor.feltlogger.features.map.main.model.SelectMapLayer
import no.callelor.feltlogger.features.map.main.model.ShowSheetContent
import no.callelor.feltlogger.features.map.ui.ToggleAllLayers
import no.callelor.feltlogger.features.map.productionreport.ProductionReportRepository
import no.callelor.feltlogger.features.map.productionreport.ui.MapProductionScreen
import no.callelor.feltlogger.features.map.mapfeature.MapSearchViewModel
import no.callelor.feltlogger.features.navigation.destination.FeatureDestination
import no.callelor.feltlogger.features.navigation.destination.ResolveErrorDestination
import no.callelor.ui.compose.common.BackHandler as AppBackHandler
import no.callelor.ui.compose.common.CompositionTrace
import no.callelor.ui.compose.common.compositionTrace
import no.callelor.ui.compose.common.rememberKeyboardState
import no.callelor.ui.compose.common.result.view.scaffold.ResultScaffold
import no.callelor.ui.compose.common.state.collectState as collectAsUiState

/**
 * Top-level map screen. It collects the view model state, chooses between the side sheet drawer
 * (isLocalBox) and the bottom sheet, and tells the view model when the screen leaves composition.
 * It needs the layer state to hold a MapUiModel as its data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapScreen(
    mapViewModel: MapViewModel,
    searchViewModel: MapSearchViewModel,
    productionReportRepository: ProductionReportRepository,
    isLocalBox: Boolean
) {
    // Each collected value is read during composition, so a new emission from any of these flows
    // recomposes the whole screen.
    val uiState = mapViewModel.layerState.collectAsUiState().value
    val mapTrackingUiModel = mapViewModel.trackingState.collectAsUiState().value
    val layerSelection = mapViewModel.layerSelection.collectAsUiState().value
    val mapConfig = mapViewModel.mapConfig
    val boxLoading = mapViewModel.boxLoading.collectAsUiState().value
    val boxFetchSuccess = mapViewModel.boxFetchSuccess.collectAsUiState().value
    // These lambdas are the only routes from child composables to the view model, which keeps the
    // children unaware of MapViewModel.
    val forwardMapEvent: (MapEvent) -> Unit = { event -> mapViewModel.onEvent(event) }
    val forwardCommand: (MapCommand) -> Unit = { command -> mapViewModel.onCommand(command) }
    val forwardIdentifyEvent: (IdentifyEvent) -> Unit = { event -> mapViewModel.onIdentifyEvent(event) }

    // The constraints give maxHeight, which caps the sheet at half the height, and maxWidth, which
    // sizes the layer drawer.
    BoxWithConstraints {
        val sheetHeight = maxHeight
        val drawerWidth = maxWidth

        // The handler is null only when the state is an ErrorState whose errorAction is
        // NoErrorAction. A non-error state gives a null errorAction, which differs from
        // NoErrorAction, so a handler is still supplied. Only ResolveErrorAction leads to
        // navigation; any other action is ignored.
        ResultScaffold(
            uiState,
            onErrorAction = if ((uiState as? ErrorState<*>)?.errorAction != NoErrorAction) {
                { action ->
                    if (action == ResolveErrorAction) {
                        forwardMapEvent(Navigate(ResolveErrorDestination()))
                    }
                }
            } else {
                null
            },
        ) { _ ->
            val mapUiModel = uiState.data as MapUiModel
            // The layer drawer and the sheet drawer have separate states. Closing the first clears
            // the sheet content through the snapshotFlow below. The second is used only when
            // isLocalBox is true.
            val layerDrawerState = rememberDrawerState(DrawerValue.Closed)
            val sheetDrawerState = rememberDrawerState(DrawerValue.Closed)
            val density = LocalDensity.current
            // Both thresholds read the density each time they are called, so they follow the
            // density captured here and not a fixed pixel value.
            val positionalThreshold = { with(density) { 56.dp.toPx() } }
            val velocityThreshold = { with(density) { 125.dp.toPx() } }
            // This state is remembered without keys, so it lasts as long as this composition. It
            // starts Hidden, allows both the partially expanded and the hidden states, and accepts
            // every value change.
            val sheetState = remember {
                SheetState(
                    skipPartiallyExpanded = false,
                    positionalThreshold = positionalThreshold,
                    velocityThreshold = velocityThreshold,
                    initialValue = SheetValue.Hidden,
                    confirmValueChange = { true },
                    skipHiddenState = false,
                )
            }
            val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
            // This flag becomes true when the sheet asks to expand, through the callback passed to
            // MapBottomSheetScaffold. It resets only when the content becomes NoSheetContent, so a
            // later content change still opens fully expanded.
            val expandRequested = remember { mutableStateOf(false) }
            val keyboardState = rememberKeyboardState()
            // The identify result and the back handler share this selection. Back first clears it
            // before any sheet-level back event is sent.
            val selectedFeatureId = remember { mutableStateOf<String?>(null) }

            // The effect restarts whenever a key changes and keeps only one branch. With no
            // content, the selection and the expand flag are cleared and the drawers or sheet are
            // closed. A local box opens the side drawer. Otherwise the sheet expands fully if an
            // expand was requested or the keyboard is showing, and only partially if not. For
            // example, with identify content, a remote box, no request and the keyboard up, the
            // result is expand().
            LaunchedEffect(
                isLocalBox,
                expandRequested.value,
                mapUiModel.sheetContent.value,
                keyboardState.value
            ) {
                if (mapUiModel.sheetContent.value == NoSheetContent) {
                    selectedFeatureId.value = null
                    expandRequested.value = false
                    layerDrawerState.close()
                    if (isLocalBox) {
                        sheetDrawerState.close()
                    } else {
                        scaffoldState.bottomSheetState.hide()
                    }
                } else if (isLocalBox) {
                    sheetDrawerState.open()
                } else if (expandRequested.value || keyboardState.value) {
                    scaffoldState.bottomSheetState.expand()
                } else {
                    scaffoldState.bottomSheetState.partialExpand()
                }
            }

            // drop(1) skips the first value (closed at start). Only later changes are acted on,
            // and only a change to closed clears the sheet content. Opening the drawer does
            // nothing here.
            LaunchedEffect(layerDrawerState) {
                snapshotFlow { layerDrawerState.isClosed }
                    .drop(1)
                    .collect { isClosed ->
                        if (isClosed) {
                            forwardMapEvent(ShowSheetContent(NoSheetContent))
                        }
                    }
            }

            // This also skips the first value, Hidden. A swipe that hides the sheet then sends
            // NoSheetContent to the model. Hiding the sheet from the effect above sends the same
            // event again, while the content is already NoSheetContent.
            LaunchedEffect(scaffoldState.bottomSheetState) {
                snapshotFlow { scaffoldState.bottomSheetState.currentValue }
                    .drop(1)
                    .collect { value ->
                        if (value == SheetValue.Hidden) {
                            forwardMapEvent(ShowSheetContent(NoSheetContent))
                        }
                    }
            }

            // When the keyboard shows while the sheet is visible, the sheet expands fully so the
            // focused field is not covered. A hidden sheet is not opened by the keyboard.
            LaunchedEffect(keyboardState.value) {
                if (keyboardState.value && scaffoldState.bottomSheetState.isVisible) {
                    scaffoldState.bottomSheetState.expand()
                }
            }

            // The sheet can take up to half of the available height.
            MapBottomSheetScaffold(
                sheetDrawerState,
                scaffoldState,
                sheetHeight * 0.5f,
                isLocalBox,
                {
                    // The guard writes the flag only on the first request, which avoids a state
                    // write on every callback.
                    if (!expandRequested.value) {
                        expandRequested.value = true
                    }
                },
                {
                    // The navigation-bar and IME paddings keep the sheet content above the system
                    // bars and the keyboard.
                    FeatureSheetContent(
                        modelUiModel = mapUiModel,
                        mapViewModel = mapViewModel,
                        searchViewModel = searchViewModel,
                        productionReportRepository = productionReportRepository,
                        modifier = Modifier
                            .navigationBarsPadding()
                            .imePadding(),
                        selectedFeatureId = selectedFeatureId,
                        handleEvent = forwardMapEvent,
                        onIdentifyEvent = forwardIdentifyEvent,
                        isLocalBox = isLocalBox
                    )
                },
            ) {
                // The layer drawer, which holds the map itself, is the scaffold body, so the sheet
                // is laid over the map.
                MapLayerDrawer(
                    drawerState = layerDrawerState,
                    modelUiModel = mapUiModel,
                    mapTrackingUiModel = mapTrackingUiModel,
                    mapConfig = mapConfig,
                    handleEvent = forwardMapEvent,
                    onMapCommand = forwardCommand,
                    mapViewModel = mapViewModel,
                    boxLoading = boxLoading,
                    boxFetchSuccess = boxFetchSuccess,
                    isLocalBox = isLocalBox,
                    maxWidth = drawerWidth,
                    layerSelection = layerSelection
                )
            }

            // Back is intercepted only while the sheet is open or a feature is selected. One press
            // clears the selection; the next sends BackPressed to the model.
            AppBackHandler(mapUiModel.isSheetOpen || selectedFeatureId.value != null) {
                if (selectedFeatureId.value != null) {
                    selectedFeatureId.value = null
                } else {
                    forwardMapEvent(BackPressed)
                }
            }

            // The status indicator is drawn after the scaffold, so it sits above the map and the
            // sheet.
            BoxStatusIndicator(boxFetchSuccess, isLocalBox)
        }
    }

    // This dialog is outside the result scaffold and is shown only for a non-local box in an error
    // state, alongside the scaffold's own error handling.
    if (!isLocalBox && uiState is ErrorState<*>) {
        MapErrorDialog(forwardMapEvent)
    }

    // The key is a constant, so the effect never restarts. onDispose runs only once, when
    // MapScreen leaves composition.
    DisposableEffect("map_screen_dispose") {
        onDispose { mapViewModel.onMapScreenDisposed() }
    }
}

/**
 * Chooses the sheet body from the current sheetContent. Each branch gets a close callback that
 * sets the content to NoSheetContent, and that in turn hides the sheet through the effects in
 * MapScreen.
 */
@Composable
private fun FeatureSheetContent(
    modelUiModel: MapUiModel,
    mapViewModel: MapViewModel,
    searchViewModel: MapSearchViewModel,
    productionReportRepository: ProductionReportRepository,
    modifier: Modifier,
    selectedFeatureId: MutableState<String?>,
    handleEvent: (MapEvent) -> Unit,
    onIdentifyEvent: (IdentifyEvent) -> Unit,
    isLocalBox: Boolean
) {
    // Binding the value with "val" lets the Edit and ProductionReport branches pass the smart-cast
    // content straight to their composables.
    when (val sheetContent = modelUiModel.sheetContent.value) {
        is EditFeatureSheetContent -> {
            EditFeatureMenuAndForm(
                modifier.compositionTrace("EditFeatureMenuAndForm"),
                modelUiModel.editFeature.value,
                isLocalBox,
                handleEvent,
                true,
                sheetContent
            )
            // Each traced branch pairs a modifier trace with a CompositionTrace of the same label.
            // The search branch has no trace.
            CompositionTrace("EditFeatureMenuAndForm")
        }
        is IdentifySheetContent -> {
            // The identify state is collected only while identify content is shown, so other sheet
            // contents do not recompose on identify updates.
            val identifyState = mapViewModel.identifyState.collectAsUiState()
            IdentifyResult(
                modifier.compositionTrace("IdentifyResult"),
                isLocalBox,
                identifyState.value.result,
                {
                    // Closing the identify result also clears the selected feature, so back
                    // handling does not stay enabled for a stale selection.
                    selectedFeatureId.value = null
                    handleEvent(ShowSheetContent(NoSheetContent))
                },
                { featureId -> handleEvent(Navigate(FeatureDestination(featureId))) },
                { action -> onIdentifyEvent(HandleIdentifyAction(action)) },
                selectedFeatureId
            ) { feature ->
                IdentifiedFeatureDetails(feature) { selectedFeatureId.value = null }
            }
            CompositionTrace("IdentifyResult")
        }
        is AddFeatureSheetContent -> {
            AddFeatureList(
                modifier.compositionTrace("AddFeatureList"),
                isLocalBox,
                modelUiModel.addFeature,
                { handleEvent(ShowSheetContent(NoSheetContent)) },
                { event -> handleEvent(event) }
            )
            CompositionTrace("AddFeatureList")
        }
        is ProductionReportSheetContent -> {
            MapProductionScreen(
                modifier.compositionTrace("MapProductionScreen"),
                isLocalBox,
                productionReportRepository,
                sheetContent,
                { handleEvent(ShowSheetContent(NoSheetContent)) }
            )
            CompositionTrace("MapProductionScreen")
        }
        is SearchSheetContent -> {
            MapSearch(
                modifier,
                searchViewModel.searchState,
                false,
                { handleEvent(ShowSheetContent(NoSheetContent)) }
            )
        }
        else -> {
            // Any other content, including NoSheetContent, gives a 1 dp spacer.
            Spacer(modifier.height(1.dp))
        }
    }
}

/**
 * Hosts the layer settings in a modal drawer that slides in from the right, over the map content.
 * Its open and close calls are suspending, so they run in a scope tied to this composable.
 */
@Composable
private fun MapLayerDrawer(
    drawerState: DrawerState,
    modelUiModel: MapUiModel,
    mapTrackingUiModel: MapTrackingUiModel,
    mapConfig: MapConfig,
    handleEvent: (MapEvent) -> Unit,
    onMapCommand: (MapCommand) -> Unit,
    mapViewModel: MapViewModel,
    boxLoading: Boolean,
    boxFetchSuccess: Boolean,
    isLocalBox: Boolean,
    maxWidth: Dp,
    layerSelection: LayerSelection
) {
    // The drawer callbacks are not suspending, so they start drawer open and close calls in this
    // scope. The scope is cancelled when the drawer leaves composition.
    val drawerScope = rememberCoroutineScope()
    // Right-to-left makes the drawer open from the right edge; its content is laid out left-to-right again.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ModalNavigationDrawer(
            drawerContent = {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    CompositionTrace("MapLayerSettingScreen")
                    // The width is three quarters of the available width, capped at 320 dp. For
                    // example, 400 dp gives 300 dp, and 600 dp gives 450 dp, capped to 320 dp.
                    MapLayerSettings(
                        Modifier
                            .compositionTrace("MapLayerSettingScreen")
                            .width(minOf(maxWidth * 0.75f, 320.dp))
                            .fillMaxHeight(),
                        modelUiModel.layerSettings,
                        { layerId, opacity -> handleEvent(ChangeLayerOpacity(layerId, opacity)) },
                        { layer -> handleEvent(SelectMapLayer(layer)) },
                        { handleEvent(ResetMapLayers) },
                        { enabled -> handleEvent(ToggleAllLayers(enabled)) },
                        {
                            // Clearing the sheet content and closing the drawer both happen here.
                            // The drawer close also reaches the snapshotFlow in MapScreen, which
                            // sends NoSheetContent again.
                            handleEvent(ShowSheetContent(NoSheetContent))
                            drawerScope.launch { drawerState.close() }
                        }
                    )
                }
            },
            drawerState = drawerState,
            gesturesEnabled = drawerState.isOpen,
            scrimColor = Color.Transparent,
        ) {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                MapContent(
                    Modifier.fillMaxSize(),
                    modelUiModel,
                    mapTrackingUiModel,
                    layerSelection,
                    mapViewModel.mapDisplayState.collectAsUiState().value,
                    mapViewModel.mapHandle,
                    mapConfig,
                    boxLoading,
                    boxFetchSuccess,
                    isLocalBox,
                    maxWidth,
                    handleEvent,
                    onMapCommand,
                    onOpenLayers = { drawerScope.launch { drawerState.open() } },
                )
            }
        }
    }
}
