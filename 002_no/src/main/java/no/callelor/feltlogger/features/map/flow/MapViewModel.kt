package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.common.model.map.ArcGISEvents
import no.callelor.common.model.map.MapCommand
import no.callelor.common.model.map.MapEvent
import no.callelor.common.model.map.MapPosition2
import no.callelor.common.model.map.MapPositionDefaults
import no.callelor.feature.map.config.MapConfig
import no.callelor.feature.map.mapfeatures.baselayer.model.BaseLayer
import no.callelor.feature.map.mapfeatures.selection.LayerSelection
import no.callelor.feltlogger.features.map.ui.ArcGISEventChannel
import no.callelor.feltlogger.features.map.ui.IdentifyIntentState
import no.callelor.feltlogger.features.map.ui.MapIdentifyUiModel
import no.callelor.feltlogger.features.map.ui.MapIntent
import no.callelor.feltlogger.features.map.ui.MapTrackingUiModel
import no.callelor.feltlogger.features.map.ui.MapUiModel
import no.callelor.feltlogger.features.map.ui.SetMapContext
import no.callelor.feltlogger.features.navigation.ScopedScreenModel
import no.callelor.common.proto.ChartData

/**
 * Screen model for the map screen.
 */
class MapViewModel(
    internal val dataSource: MapRepository,
    private val layerSource: MapRepository2,
    internal val selectionSource: IdentifyHandler,
    private val statusSource: MeasureChartRepository,
    val mapController: MapConfig,
    private val eventSource: ArcGISEventChannel,
) : ScopedScreenModel() {

    // =========================================================================
    // 1. INTERNAL ASYNC EVENT CHANNEL
    // =========================================================================
    internal val events = MutableSharedFlow<MapIntent>()

    // =========================================================================
    // 2. ARCGIS EVENTS (MAP ↔ VIEWMODEL)
    // =========================================================================
    val arcGisEvents: SharedFlow<ArcGISEvents> = eventSource.events

    // =========================================================================
    // 3. IDENTIFY / SELECTION UI STATE
    // =========================================================================
    val uiState: StateFlow<MapIdentifyUiModel> = selectionSource.stateFlow
        .stateIn(
            scope,
            SharingStarted.WhileSubscribed(5_000),
            MapIdentifyUiModel())

    // =========================================================================
    // 4. MAP SETTINGS (MAP UI MODEL)
    // =========================================================================
    val settingsState: StateFlow<MapTrackingUiModel> = layerSource.observeMapState()
        .stateIn(
            scope, SharingStarted.WhileSubscribed(5_000), MapTrackingUiModel()
        )

    // =========================================================================
    // 5. CHART STATUS
    // =========================================================================

    val statusState: StateFlow<ChartData?> = statusSource.chartFlow.stateIn(
        scope, SharingStarted.WhileSubscribed(5_000), null
    )

    // =========================================================================
    // 6. LIFECYCLE
    // =========================================================================

    init {
        // Intents are debounced and handed to the repository; a newer intent
        // cancels the handling of the previous one.
        scope.launch {
            // Only the last intent in any 50 ms burst reaches the repository; intents emitted
            // closer together than that are dropped, not queued.
            events.debounce(50)
                .collectLatest { dataSource.handleIntent(it) }
        }

        // Each repository loop runs in its own coroutine, so a suspending call that never returns
        // does not block the ones after it. Launch order does not make them run in sequence.
        scope.launch { layerSource.syncJobs() }
        scope.launch { layerSource.syncFeatures() }

        scope.launch { dataSource.observeMapChanges() }

        scope.launch { dataSource.observeLayers() }

        scope.launch { selectionSource.startObserving() }

        // These observers run concurrently with the ones launched above; none waits for another.
        scope.launch { dataSource.observeSelection() }

        scope.launch { selectionSource.observeFeatureStream() }

        scope.launch { dataSource.observeLoadingState() }

        scope.launch { dataSource.observeGoEvents() }

    }

    // =========================================================================
    // 7. FEATURES
    // =========================================================================
    val layerState: StateFlow<ModelResult<out MapUiModel>> = dataSource.layerState
        .stateIn(
            scope,
            SharingStarted.WhileSubscribed(5_000),
            BoxName()
        )

    /**
     * Starts as null until the repository emits a selection, so collectors must treat null as
     * "nothing selected yet".
     */
    val featureInfo: StateFlow<LayerSelection?> = dataSource.layerSelections()
        .stateIn(
            scope,
            SharingStarted.WhileSubscribed(5_000),
            null
        )

    /**
     * All of these states stop collecting upstream 5 seconds after the last subscriber leaves.
     * That bridges short gaps such as a configuration change without restarting the upstream flow.
     */
    val loadingState: StateFlow<Boolean> = dataSource.loadingStates()
        .stateIn(
            scope,
            SharingStarted.WhileSubscribed(5_000),
            false
        )

    /**
     * Starts as true rather than false, so the screen counts as ready before the repository has
     * reported anything.
     */
    val readyState: StateFlow<Boolean> = dataSource.readyStates()
        .stateIn(
            scope,
            SharingStarted.WhileSubscribed(5_000),
            true
        )

    // =========================================================================
    // 8. POSITION
    // =========================================================================
    private val position: StateFlow<MapPosition2> = dataSource.positions()
        .stateIn(
            scope, SharingStarted.WhileSubscribed(5_000), MapPositionDefaults.initial
        )

    // =========================================================================
    // 8b. THE SHEET SCREEN'S NAMES FOR THE STATES ABOVE
    // =========================================================================
    val trackingState: StateFlow<MapTrackingUiModel> get() = settingsState

    /** The identify result, as the sheet shows it. */
    val identifyState: StateFlow<MapIdentifyUiModel> get() = uiState

    val mapConfig: MapConfig get() = mapController

    /** The plot selected on the map, as the attribute panel draws it: the measured chart of [statusState]. */
    val plotSelectionState: StateFlow<ChartData?> get() = statusState

    /** True while the job the map shows is being read. */
    val boxLoading: StateFlow<Boolean> get() = loadingState

    /** True once the job is read and the map shown; like [readyState] it starts as true. */
    val boxFetchSuccess: StateFlow<Boolean> get() = readyState

    /** The chosen base layer; until the repository reports one, the default base layer. */
    val layerSelection: StateFlow<LayerSelection> = dataSource.layerSelections()
        .filterNotNull()
        .stateIn(
            scope,
            SharingStarted.WhileSubscribed(5_000),
            LayerSelection(BaseLayer.TOPOGRAPHIC.id)
        )

    /** The device's position, as the map view draws it. */
    val mapDisplayState: StateFlow<MapPosition2> get() = position

    /** The map view's wiring: the map events it shows, and its clicks going to [onSelection]. */
    val mapHandle: MapHandle by lazy { MapHandle(arcGisEvents, ::onSelection) }

    // =========================================================================
    // 9. PUBLIC ACTIONS (VIEW -> VIEWMODEL)
    // =========================================================================

    fun onSelection(event: MapEvent) {
        // Each call gets its own coroutine. Two rapid selections may be stored in either order.
        scope.launch { dataSource.handleMapEvent(event); selectionSource.handleIdentifyEvent(event) }
    }

    fun onEvent(e: MapIntent) {
        // The events flow has no replay and no buffer, so emit suspends until the debounce
        // collector takes the value; launching keeps the caller from suspending.
        scope.launch { events.emit(e) }
    }

    fun refresh() {
        // Not routed through the debounced intent stream. Repeated calls each start a separate
        // refresh and none cancels another.
        scope.launch { dataSource.onMapUnloaded() }
    }

    fun onAction(action: IdentifyIntentState) {
        // Identify intents go straight to the handler without debounce, unlike onEvent, so every
        // action is processed.
        scope.launch { selectionSource.handleAction(action) }
    }

    /** Sets the map's context (identify, measure, nothing) through the same debounced path as [onEvent]. */
    fun onCommand(command: MapCommand) = onEvent(SetMapContext(command))

    fun onIdentifyEvent(event: IdentifyIntentState) = onAction(event)

    /** The map screen left composition: as when the map view is taken down, the map refreshes. */
    fun onMapScreenDisposed() = refresh()

    companion object

}
