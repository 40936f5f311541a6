package no.callelor.feltlogger.features.map.flow

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import no.callelor.common.Logger
import no.callelor.common.model.EmptyState
import no.callelor.common.model.LoadingState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult2
import no.callelor.common.model.location.ElevationUpdate
import no.callelor.common.model.location.PositionFix
import no.callelor.common.model.map.ArcGISEvents
import no.callelor.common.model.map.ClearHighlight
import no.callelor.common.model.map.ClearIdentifyCommand
import no.callelor.common.model.map.CloseIdentifyPopup
import no.callelor.common.model.map.ContentSource
import no.callelor.common.model.map.EditFeatureCommand
import no.callelor.common.model.map.EditFeatureSheetContent
import no.callelor.common.model.map.EmptySource
import no.callelor.common.model.map.AddFeatureSource
import no.callelor.common.model.map.EditMode
import no.callelor.common.model.map.MapCommand
import app.resources.AppRes
import app.resources.DefaultHolder
import app.resources.addTextRequest
import app.resources.productionReportForArea
import app.resources.search
import org.jetbrains.compose.resources.getString
import resources.Strings
import resources.layersTitle
import no.callelor.common.model.map.MapSelection
import no.callelor.common.model.map.ProductionReportSource
import no.callelor.common.model.map.AttributeTableSource
import no.callelor.common.model.map.PlotAttributeValue
import no.callelor.common.model.map.TrackUserSource
import no.callelor.common.model.map.LayerSettingsSource
import no.callelor.common.model.map.SearchSource
import no.callelor.common.model.map.IdentifySource
import no.callelor.common.model.map.MapCommandHolder
import no.callelor.common.model.map.MapEvent
import no.callelor.common.model.map.GeometryKind
import no.callelor.common.model.map.GeometryModel
import no.callelor.common.model.map.MapFeatureState
import no.callelor.common.model.map.MeasureCommand
import no.callelor.common.model.map.MeasureSelection
import no.callelor.common.model.map.MapEventRefresh
import no.callelor.common.model.map.MapLoadingComplete
import no.callelor.common.model.map.MapPosition
import no.callelor.common.model.map.MapPosition2
import no.callelor.common.model.map.NoSheetContent
import no.callelor.common.model.map.SheetContent
import no.callelor.common.model.navigation.NavigateBack
import no.callelor.common.model.session.AuthSession
import no.callelor.feature.flags.source.FeatureSource
import no.callelor.feature.map.identify.identify
import no.callelor.common.MapViewModelResponse
import no.callelor.feature.map.layers.AddMapLayer
import no.callelor.feature.map.layers.MapCommandRequest
import no.callelor.feature.map.layers.MapFeature
import no.callelor.feature.map.layers.MapLayer
import no.callelor.feature.map.layers.MapLayerCache
import no.callelor.feature.map.layers.MapLayerSource
import no.callelor.feature.map.layers.RemoveMapLayer
import no.callelor.feature.map.layers.SetLayerVisible
import no.callelor.feature.map.mapfeatures.list.layerColor
import androidx.compose.ui.graphics.toArgb
import no.callelor.feature.map.mapfeatures.baselayer.model.BaseLayer
import no.callelor.feature.map.mapfeatures.layer.settings.MapFeatureFlags
import no.callelor.feature.map.mapfeatures.menu.MapFeatureItemLabel
import no.callelor.feature.map.mapfeatures.selection.LayerSelection
import no.callelor.feature.map.model.MapPoint
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.events.StatusEvent
import no.callelor.feltlogger.datasources.map.IdentifyService
import no.callelor.feltlogger.datasources.map.state.FullscreenMapState
import no.callelor.feltlogger.features.map.ui.ClientMapState
import no.callelor.feltlogger.features.map.ui.MapViewModel as LoadedMap
import no.callelor.library.startup.AppInitializer
import no.callelor.common.model.map.MapMode
import kotlinx.coroutines.flow.flowOf
import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.datasources.map.state.Job
import no.callelor.feltlogger.datasources.map.state.Loading
import no.callelor.feltlogger.datasources.map.state.MapJobState
import no.callelor.feltlogger.datasources.map.state.MapSectionImageForJob
import no.callelor.feltlogger.datasources.map.state.MapStateManager
import no.callelor.feltlogger.features.map.alarm.status.FeatureLayerLoader
import no.callelor.feltlogger.datasources.map.state.NoJobSelected
import no.callelor.feltlogger.features.map.ui.ArcGISEventAction
import no.callelor.feltlogger.features.map.ui.ArcGISEventChannel
import no.callelor.feltlogger.features.map.ui.BackPressed
import no.callelor.feltlogger.features.map.ui.ClearTrackStyle
import no.callelor.feltlogger.features.map.ui.DismissSheet
import no.callelor.feltlogger.features.map.ui.Finish
import no.callelor.feltlogger.features.map.ui.ImportGeoZip
import no.callelor.feltlogger.features.map.ui.Item
import no.callelor.feltlogger.features.map.ui.LayerOpacityChanged
import no.callelor.feltlogger.features.map.ui.MapAddFeature
import no.callelor.feltlogger.features.map.ui.MapIntent
import no.callelor.feltlogger.features.map.ui.MapUiModel
import no.callelor.feltlogger.features.map.ui.Menu
import no.callelor.feltlogger.features.map.ui.NavigateTo
import no.callelor.feltlogger.features.map.ui.OpenFeature
import no.callelor.feltlogger.features.map.ui.ResetMapLayers
import no.callelor.feltlogger.features.map.ui.SaveEditedGeometry
import no.callelor.feltlogger.features.map.ui.SaveNewGeometry
import no.callelor.feltlogger.features.map.ui.SelectTrackStyle
import no.callelor.feltlogger.features.map.ui.SetBaseLayer
import no.callelor.feltlogger.features.map.ui.SetMapContext
import no.callelor.feltlogger.features.map.ui.SetSource
import no.callelor.feltlogger.features.map.ui.SetTrackEnabled
import no.callelor.feltlogger.features.map.ui.SetTrackValue
import no.callelor.feltlogger.features.map.ui.ShowSheetContent
import no.callelor.feltlogger.features.map.ui.StartTracking
import no.callelor.feltlogger.features.map.ui.ToggleAllLayers
import no.callelor.feltlogger.tracking.ActiveTracking
import no.callelor.feltlogger.tracking.TrackingSession
import no.callelor.feltlogger.tracking.StopReason
import no.callelor.feltlogger.tracker.TrackerService
import no.callelor.feltlogger.tracker.watchTrackingPermission
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.go.dtos.HarvesterRole
import kotlinx.coroutines.launch
import no.callelor.feature.map.mapfeatures.trackuser.TrackUserSettings

/**
 * The map screen's data: the job the map shows, the layers it draws with the user's layer
 * settings, the device position, and what the map reports back (clicks to identify, loading).
 * The observe functions run for as long as the screen model lives; each is launched on its own.
 */
class MapRepository(
    internal val mapDataSource: MapStateManager,
    internal val layerSource: MapLayerSource,
    internal val mapSelection: MapLayerCache,
    internal val mapEventHandler: ArcGISEventChannel,
    internal val identifyService: IdentifyService,
    internal val trackingSession: TrackingSession,
    internal val navigation: AuthSession,
    internal val positionSource: FeatureSource,
    /** The clients' switched-on features, as the map load asks whether the map is among them. */
    internal val remoteSource: CacheRepository,
    /** The stored jobs: the role a job is worked with and its title. */
    internal val forestJobSource: SkogdataJobSource2,
    /** Builds the list of the job's layer items a feature may be added for. */
    internal val featureLayerLoader: FeatureLayerLoader,
    /** Follows the device's positions while a track runs (smoothing, the no-go zone alert). */
    internal val trackerService: TrackerService,
    /** Where the tracker's run outlives the map screen's intents. */
    internal val appScope: AppScope,
    /** The native side's callbacks: a saved collection and a transfer's progress while the map shows a job. */
    internal val goEvents: CallbackFlow,
) {
    internal val tag = "MapRepository"

    /** Where the jobs the map moves to are announced ([no.callelor.common.model.map.JobEvent]): the map's own channel. */
    internal val locationSource: ArcGISEventChannel get() = mapEventHandler

    /** The stored jobs, as the map load reads the role a job is worked with. */
    internal val forestRemoteSource: SkogdataJobSource2 get() = forestJobSource

    // What the map's state (MapStateFlow) combines, under the names it reads them by.

    /** The job the map shows, as the map's state follows it. */
    internal val layerStateSource: MapStateManager get() = mapDataSource

    /** The position receiver, as the map's state asks whether it has a fix. */
    internal val featureFactory: FeatureSource get() = positionSource

    /** The device's positions, for the map's rotation and the device mark. */
    internal val flowFromHasGps: Flow<MapPosition2> get() = positions()

    /** The map alone in the window (a minimized job or a section image), else beside the job's panel. */
    internal val flowFromMapMode: Flow<MapMode>
        get() = mapDataSource.mapState.map { if (it is FullscreenMapState) MapMode.FULL else MapMode.SPLIT }

    /** Reads the permissions and system settings again, before the map's state combines them. */
    internal fun getPermissionSource() = AppInitializer.refresh()

    /**
     * Whether the client of a loaded map locks the job once its self-check (egenkontroll) is
     * signed; false for a map that is not loaded.
     */
    internal fun loadFeatureInfo(state: ClientMapState): Flow<Boolean> =
        if (state is LoadedMap) {
            remoteSource.observeFeatures(state.mapViewModelDto.order.orgNum).map { it.lockAppAfterSignedEgenkontroll }
        } else {
            flowOf(false)
        }

    /** The log tag, under the name the event handlers use. */
    internal val logTag: String get() = tag

    /** Where the map's context commands go (identify, measure, the end report's section image). */
    internal val mapController: MapLayerCache get() = mapSelection

    /** The device's latest position update, as it is handed on to the map's forms. */
    internal val formEngine = MutableStateFlow<ElevationUpdate?>(null)

    /** The map screen's model for the current job, as [observeMapChanges] builds it. */
    val layerState = MutableSharedFlow<ModelResult<MapUiModel>>(replay = 1)

    /** The model as the native library's transfers change it (updating while one runs). */
    internal val mapResources = MapResources { layerState.replayCache.lastOrNull() }

    private val baseLayer = MutableStateFlow(BaseLayer.TOPOGRAPHIC)
    private val opacities = MutableStateFlow<Map<String, Float>>(emptyMap())
    private val loading = MutableStateFlow(true)
    private val refreshCount = MutableStateFlow(0)
    private val unloads = MutableStateFlow(0)
    // Compose states rather than flows: the screen reads them from the model and follows them.
    private val sheet = mutableStateOf<SheetContent>(NoSheetContent)
    private val editing = mutableStateOf<EditFeatureCommand?>(null)
    private val source = MutableStateFlow<ContentSource>(EmptySource)
    private val trackUser = MutableStateFlow(TrackUserSettings())
    private var trackerRun: kotlinx.coroutines.Job? = null

    /** What the map screen's sheet shows; [NoSheetContent] while it is closed. */
    val sheetContent: State<SheetContent> get() = sheet

    /** The feature the map is editing or drawing; null while it edits none. */
    val editFeature: State<EditFeatureCommand?> get() = editing

    /**
     * Rebuilds the screen's model whenever the job, the layers, the layer settings or what the
     * feature panel shows change.
     */
    suspend fun observeMapChanges() {
        combine(
            mapDataSource.jobState,
            layerSource.layers,
            baseLayer,
            opacities,
            combine(jobAddFeatures(), source, combine(trackUser, trackingSession.status) { track, _ -> track }, positions().onStart<MapPosition2?> { emit(null) }) { addFeatures, panelSource, track, device ->
                Triple(addFeatures, panelSource, track to device)
            },
        ) { jobState, layers, base, layerOpacities, (addFeatures, panelSource, trackAndDevice) ->
            buildModel(jobState, layers, base, layerOpacities, addFeatures, panelSource, trackAndDevice.first, trackAndDevice.second)
        }.collectLatest { layerState.emit(it) }
    }

    /**
     * The job the map shows (org number and order id) with its add list, read from the native side (and its layers
     * put on the map) once when the job changes and again on each refresh; not on a change of the layer settings.
     */
    private fun jobAddFeatures(): Flow<Pair<Pair<String, String>, MapAddFeature>?> =
        combine(mapDataSource.jobState, refreshCount) { jobState, _ -> jobKey(jobState) }
            .mapLatest { key -> key?.let { (orgNum, orderId) -> key to loadAddFeatures(orgNum, orderId) } }

    private fun jobKey(jobState: MapJobState): Pair<String, String>? = when (jobState) {
        Loading, NoJobSelected -> null
        is Job -> jobState.orgNum to jobState.orderId
        is MapSectionImageForJob -> jobState.orgNum to jobState.orderId
    }

    /**
     * Carries out on the map's context the edit requests made to the layers (edit or add a feature);
     * an edit opens the edit form in the sheet.
     */
    suspend fun observeLayers() {
        layerSource.observe()
            .filterIsInstance<MapCommandRequest>()
            .collectLatest {
                mapSelection.dispatch(it.command)
                val edit = it.command as? EditFeatureCommand
                editing.value = edit
                if (edit != null) sheet.value = EditFeatureSheetContent
            }
    }

    /**
     * When the map's context goes back to empty (an identify or a measure ended, as when the identified feature is
     * deleted), drops the highlight, and the identify panel closes.
     */
    suspend fun observeSelection() {
        mapSelection.commands
            .map { it == MapCommandHolder.empty }
            .distinctUntilChanged()
            .collectLatest { empty ->
                if (empty) mapEventHandler.sendEvent(ClearHighlight)
                if (empty && source.value is IdentifySource) source.value = EmptySource
            }
    }

    /**
     * Loading lasts until the current job has been read; the map is told when it is over. A map taken down
     * ([onMapUnloaded]) loads again: once its job is read, which it already may be, loading ends.
     */
    suspend fun observeLoadingState() {
        combine(mapDataSource.jobState, unloads) { jobState, _ -> jobState == Loading }
            .collectLatest { isLoading ->
                loading.value = isLoading
                if (!isLoading) mapEventHandler.sendEvent(MapLoadingComplete)
            }
    }

    /**
     * The native side's status events while a job is the current one, each handled by [GoEventHandler]: a changed
     * collection goes to the map (which draws its layer again), a transfer's progress to the screen's model.
     */
    suspend fun observeGoEvents() {
        forestJobSource.currentJobFlow
            .flatMapLatest { job -> CollectorWrapperFlow(goEvents.flow).map { job to it as StatusEvent } }
            .collect { (job, event) -> GoEventHandler(this)(job, event) }
    }

    fun layerSelections(): Flow<LayerSelection?> = baseLayer.map { LayerSelection(it.id) }

    fun loadingStates(): StateFlow<Boolean> = loading.asStateFlow()

    /**
     * Ready when the job is read. The navigation host's map visibility (false for a fullscreen map, and under a job
     * screen such as the job menu, beside which a large window shows the map) does not hide the map.
     */
    fun readyStates(): Flow<Boolean> = loading.map { !it }

    /** The device's positions from the position receiver, with their heading and accuracy. */
    fun positions(): Flow<MapPosition2> =
        positionSource.observeFeatures()
            .filterIsInstance<PositionFix>()
            .map { fix ->
                MapPosition2(
                    point = MapPoint(fix.position.longitude, fix.position.latitude),
                    heading = fix.position.bearing.toDouble(),
                    accuracy = fix.position.accuracy.toDouble(),
                )
            }

    /**
     * A click to identify looks for the features of the drawn layers at the clicked point and shows
     * them in the identify popup; a click while measuring or adding a feature is a point of it; a refresh builds the
     * model again.
     */
    suspend fun handleMapEvent(event: MapEvent) {
        when (event) {
            is MapEvent.Identify -> {
                val hits = identify(layerSource.layers.value, event.point, event.tolerance, event.layerIds)
                // The feature panel shows the identify's results (from the native side's answer), or closes with none,
                // and the map's mark goes.
                if (hits.isEmpty()) {
                    if (source.value is IdentifySource) source.value = EmptySource
                    mapEventHandler.sendEvent(CloseIdentifyPopup)
                    mapEventHandler.sendEvent(ClearHighlight)
                } else {
                    source.value = event.source
                    mapEventHandler.sendEvent(
                        ArcGISEvents.IdentifyResult(
                            point = event.point,
                            items = hits.map { hit ->
                                ArcGISEvents.IdentifyResult.IdentityItemEvent(
                                    layerId = hit.layer.id,
                                    layer = ArcGISEvents.IdentifyResult.IdentifiedLayer(
                                        name = hit.layer.name,
                                        type = hit.feature.geometry.kind.name,
                                    ),
                                    featureId = hit.feature.id,
                                    attributes = hit.feature.attributes.toList(),
                                    photo = null,
                                    position = hit.feature.geometry.toEsriJson(),
                                )
                            },
                        )
                    )
                }
            }
            is MapEvent.FeatureTapped -> if (mapSelection.commands.value is MeasureCommand) measure(event.point) else placeFeature(event.point)
            MapEventRefresh -> refresh()
            else -> Logger.d(tag, "Map event not handled here: $event")
        }
    }

    suspend fun handleIntent(intent: MapIntent) {
        when (intent) {
            is SetBaseLayer -> baseLayer.value = intent.type
            is ToggleAllLayers -> layerSource.layers.value.forEach {
                layerSource.dispatch(SetLayerVisible(it.id, intent.showAllLayers))
            }
            is LayerOpacityChanged -> {
                opacities.update { it + (intent.id to intent.opacity) }
                setOpacity(intent.id, intent.opacity)
            }
            ResetMapLayers -> {
                baseLayer.value = BaseLayer.TOPOGRAPHIC
                opacities.value.keys.forEach { setOpacity(it, 1f) }
                opacities.value = emptyMap()
            }
            is ShowSheetContent -> showSheet(intent.content)
            BackPressed -> showSheet(NoSheetContent)
            DismissSheet -> {
                showSheet(NoSheetContent)
                // The elevation panel's Close ends the measure that it charts.
                if (source.value is AttributeTableSource) handleIntent(SetMapContext(MapCommandHolder.empty))
            }
            is SetSource -> {
                val report = intent.source as? ProductionReportSource
                if (report == null) source.value = intent.source else withDrawnArea(report)?.let { source.value = it }
            }
            is SetMapContext -> {
                if (intent.clearGraphicsAndCallout) {
                    mapEventHandler.sendEvent(ClearHighlight)
                    mapEventHandler.sendEvent(CloseIdentifyPopup)
                }
                val context = addListItem(intent.context) ?: intent.context
                mapSelection.dispatch(context)
                // While measuring, the feature panel shows the measured path's elevation chart.
                if (context is MeasureCommand) source.value = AttributeTableSource(PlotAttributeValue)
                else if (source.value is AttributeTableSource) source.value = EmptySource
                editing.value = context as? EditFeatureCommand
                if (editing.value != null) sheet.value = EditFeatureSheetContent
            }
            is ArcGISEventAction -> mapEventHandler.sendEvent(intent.event)
            is SaveEditedGeometry -> {
                val job = currentJob() ?: return
                val feature = intent.featureToSave ?: return
                identifyService.applyGeometryUpdate(job.orgNum, job.orderId, feature)
            }
            is SaveNewGeometry -> {
                val job = currentJob() ?: return
                identifyService.saveGeometry(job.orderId, intent.collectionName, intent.templateName, intent.geometryJson)
            }
            is StartTracking -> trackingSession.startTracking(
                orgId = intent.orgNum,
                orderId = intent.orderId,
                token = intent.role.id,
                collectionName = intent.collectionName,
                collectionTemplate = intent.collectionTemplate,
                saveImmediately = intent.saveImmediately,
            ).also {
                // The session's start starts the tracker (its ForegroundLocationEvent); here only its permission is watched.
                trackerRun?.cancel()
                trackerRun = appScope.scope.launch { watchTrackingPermission(trackerService) }
            }
            is NavigateTo -> navigation.navigate(intent.destination)
            Finish -> navigation.navigate(NavigateBack())
            // Choosing the file is the screen's part; the repository has nothing to do until then.
            ImportGeoZip -> Logger.d(tag, "Geo zip import is chosen on the screen")
            // The feature details have no state kept here yet.
            is OpenFeature -> Logger.d(tag, "Feature ${intent.feature.name} is not opened from the map")
            is SetTrackValue -> trackUser.update { it.copy(values = it.values + (intent.name to intent.value)) }
            is SelectTrackStyle -> trackUser.update { it.copy(style = intent.style) }
            ClearTrackStyle -> trackUser.update { it.copy(style = null) }
            is SetTrackEnabled -> {
                // The track panel's switch starts tracking the job the map shows (its track log), or stops it.
                val job = currentJob()
                if (intent.enabled && job != null) {
                    handleIntent(StartTracking(job.orgNum, job.orderId, HarvesterRole, TRACK_COLLECTION, TRACK_TEMPLATE, true))
                } else if (!intent.enabled) {
                    trackerRun?.cancel()
                    trackingSession.stopTracking(StopReason.UserExitMap)
                }
            }
        }
    }

    /**
     * A click while a feature of a layer item is added ([MapFeatureState]) places it: a point that needs no form is
     * saved to the collection and template the layer names (its collectionName and templateName properties), and
     * the map's context goes back to empty.
     */
    private suspend fun placeFeature(point: MapPoint) {
        val adding = mapSelection.commands.value as? MapFeatureState ?: return
        val props = adding.feature.moreProps
        val collection = props["collectionName"]
        val template = props["templateName"]
        if (adding.feature.kind != GeometryKind.Point || !adding.noForm || collection == null || template == null) {
            return Logger.d(tag, "A ${adding.feature.kind} feature with a form or no template is not placed from the map")
        }
        handleIntent(SaveNewGeometry(null, collection, template, GeometryModel.Point(point).toEsriJson()))
        mapSelection.dispatch(MapCommandHolder.empty)
        refresh()
    }

    /**
     * The add panel's Add of a kind of feature in a job layer is the adding of that layer's item of that kind in the
     * job's add list (which a click then places); null when the list has none.
     */
    private fun addListItem(context: MapCommand): MapFeatureState? {
        val add = (context as? EditFeatureCommand)?.takeIf { it.mode == EditMode.Add }?.feature ?: return null
        return layerState.replayCache.lastOrNull()?.dataOrNull?.addFeatures?.featureSets.orEmpty()
            .filter { it.title == add.layerName }.flatMap { it.features }
            .mapNotNull { ((it.intent as? SetMapContext)?.context as? MapFeatureState) }
            .firstOrNull { it.feature.kind == add.geometryKind }
    }

    /**
     * A click while measuring adds the clicked point to the measured geometry (the first a point, then the path of the
     * clicked points); the map's context gets it, so the map draws it and the measure chart follows its elevation.
     */
    private fun measure(point: MapPoint) {
        val measure = mapSelection.commands.value as? MeasureCommand ?: return
        val points = measure.selection?.geometry?.points.orEmpty() + point
        val geometry = if (points.size == 1) GeometryModel.Point(point) else GeometryModel.Paths(listOf(points), point.wkid)
        mapSelection.dispatch(MeasureCommand(MeasureSelection(geometry)))
    }

    /** The map view was taken down: its identify or measure context ends, and it loads again when shown. */
    fun onMapUnloaded() {
        mapSelection.dispatch(ClearIdentifyCommand)
        loading.value = true
        unloads.update { it + 1 }
    }

    /** Builds the screen's model again from the current job, layers and settings; an expanded map stays expanded. */
    suspend fun refresh() {
        if (currentJob()?.minimize != true) mapDataSource.refreshJob()
        refreshCount.update { it + 1 }
    }

    /** Shows content in the sheet; taking the edit form away ends the edit, and the map's context empties. */
    private fun showSheet(content: SheetContent) {
        if (sheet.value == EditFeatureSheetContent && content != EditFeatureSheetContent && editing.value != null) {
            editing.value = null
            mapSelection.dispatch(MapCommandHolder.empty)
        }
        sheet.value = content
    }

    /**
     * The items of the job's map layers a feature may be added for, from the order's map view model, whose layers
     * the map draws ([showJobLayers]); none when the map view model cannot be read (the rest of the map still loads).
     */
    private suspend fun loadAddFeatures(orgNum: String, orderId: String): MapAddFeature = try {
        val viewModel = identifyService.dataSource.getMapViewModel(orgNum, orderId)
        showJobLayers(orderId, viewModel)
        featureLayerLoader.loadLayers(null, viewModel, emptyList())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.error(tag, "Failed to load the layers to add features to", e)
        MapAddFeature(orgNum, emptyList())
    }

    /**
     * Puts the layers of job orderId's map view model among the layers the map draws, in place of another job's:
     * each layer's features are its props "feature.<id>" (the feature's Esri JSON geometry), drawn in its first
     * item's colour; a layer the user hid stays hidden. Only the layers that changed are handed on.
     */
    private fun showJobLayers(orderId: String, viewModel: MapViewModelResponse) {
        val shown = layerSource.layers.value
        val layers = viewModel.layers.map { layer ->
            val id = "$JOB_LAYER$orderId/${layer.name}"
            MapLayer(
                id = id,
                name = layer.name,
                features = layer.props.filterKeys { it.startsWith(FEATURE_PROP) }
                    .map { (key, json) -> MapFeature(key.removePrefix(FEATURE_PROP), GeometryModel.fromEsriJson(json)) },
                visible = shown.firstOrNull { it.id == id }?.visible ?: true,
                opacity = shown.firstOrNull { it.id == id }?.opacity ?: 1f,
                color = layer.items.firstOrNull()?.let { layerColor(it.color).toArgb().toLong() and 0xFFFFFFFFL }
                    ?: MapLayer.DEFAULT_COLOR,
            )
        }
        shown.filter { it.id.startsWith(JOB_LAYER) && layers.none { layer -> layer.id == it.id } }
            .forEach { layerSource.dispatch(RemoveMapLayer(it.id)) }
        layers.filterNot { it in shown }.forEach { layerSource.dispatch(AddMapLayer(it)) }
    }

    /**
     * The report's selection with the area drawn on the map: the measured points (three or more) closed into a
     * polygon; without such an area the report is not asked for (null).
     */
    private fun withDrawnArea(report: ProductionReportSource): ProductionReportSource? {
        if (report.selection.featureIds.isNotEmpty()) return report
        val points = (mapSelection.commands.value as? MeasureCommand)?.selection?.geometry?.points.orEmpty()
        if (points.size < 3) return null.also { Logger.d(tag, "No area drawn for a production report") }
        val area = GeometryModel.Polygons(listOf(points + points.first()), points.first().wkid)
        return ProductionReportSource(report.selection.copy(featureIds = area.toEsriJson()))
    }

    /** The map draws layer id as opaque as the layer settings say (0 hides it). */
    private fun setOpacity(id: String, opacity: Float) {
        layerSource.layers.value.firstOrNull { it.id == id }?.let { layerSource.dispatch(AddMapLayer(it.copy(opacity = opacity))) }
    }

    private fun currentJob(): Job? = mapDataSource.jobState.value as? Job

    private suspend fun buildModel(
        jobState: MapJobState,
        layers: List<MapLayer>,
        base: BaseLayer,
        layerOpacities: Map<String, Float>,
        jobAddFeatures: Pair<Pair<String, String>, MapAddFeature>?,
        panelSource: ContentSource,
        track: TrackUserSettings,
        device: MapPosition2?,
    ): ModelResult<MapUiModel> {
        val (orgNum, orderId) = jobKey(jobState) ?: return if (jobState == Loading) LoadingState() else EmptyState()
        // The menu offers the base maps, then adding a feature, measuring, following the user, the layer settings and
        // the search (a second click ends them); its labels are the string tables' where they have one.
        val menu = Menu(
            BaseLayer.entries.map { layer ->
                Item(MapFeatureItemLabel(layer.name.lowercase().replaceFirstChar { it.uppercase() }), SetBaseLayer(layer))
            } + listOf(
                Item(MapFeatureItemLabel(getString(DefaultHolder.addTextRequest)), SetSource(AddFeatureSource), SetSource(EmptySource)),
                Item(MapFeatureItemLabel("Measure"), SetMapContext(MeasureCommand(null)), SetMapContext(MapCommandHolder.empty)),
                Item(MapFeatureItemLabel("Track"), SetSource(TrackUserSource), SetSource(EmptySource)),
                Item(MapFeatureItemLabel(getString(Strings.layersTitle)), SetSource(LayerSettingsSource), SetSource(EmptySource)),
                Item(MapFeatureItemLabel(getString(AppRes.S.search)), SetSource(SearchSource), SetSource(EmptySource)),
                // The production report of the area drawn by measuring (its points, closed into a polygon).
                Item(MapFeatureItemLabel(getString(AppRes.S.productionReportForArea)), SetSource(ProductionReportSource(MapSelection(orgNum, orderId, ""))), SetSource(EmptySource)),
            ),
        )
        return SuccessResult2(
            MapUiModel(
                topBarTitle = orderId,
                handleBack = true,
                // The map takes the whole width while the feature panel beside it is empty.
                arcGISMapUiModel = MapPosition(if (panelSource == EmptySource) MapMode.FULL else MapMode.SPLIT, device = device, source = panelSource),
                menu = menu,
                hideMenu = jobState.isMinimized,
                layerSettings = MapFeatureFlags.of(base, layers, layerOpacities),
                // Until the shown job's list is read, an empty one (never another job's).
                addFeatures = jobAddFeatures?.takeIf { it.first == orgNum to orderId }?.second
                    ?: MapAddFeature(orgNum, emptyList()),
                sheetContent = sheet,
                editFeature = editing,
                // The switch is on while the session tracks this job, however its tracking started or stopped.
                trackUser = track.copy(enabled = trackingSession.status.value.let { it is ActiveTracking && it.orgNum == orgNum && it.orderId == orderId }),
            ),
            title = orderId,
        )
    }

    private companion object {
        /** How the ids of the layers read from a job's map view model begin. */
        const val JOB_LAYER = "job/"

        /** How the map view model's layer props that hold a feature's geometry are named. */
        const val FEATURE_PROP = "feature."

        /** The collection and template a job's track is logged to. */
        const val TRACK_COLLECTION = "Sporlogg"
        const val TRACK_TEMPLATE = "SporloggHogst"
    }
}
