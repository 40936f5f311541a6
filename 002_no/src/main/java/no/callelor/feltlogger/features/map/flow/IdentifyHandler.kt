/*
 * Turns the actions chosen on map identify results into map events, layer commands, toasts and
 * identify-service calls, and starts identify sessions from map taps. startObserving follows the
 * current job: it stores the job in _identifyRequestFlow, fetches that job's create-feature config
 * and combines it with an availability flag into stateFlow's jobContext. Deleting and creating
 * features read the job from _identifyRequestFlow, and feature creation returns early while it is
 * null, so startObserving or setCurrentJob must run before those actions take effect.
 * ConfigureFeature actions are parked in _pendingFlow and only turned into feature creation while
 * startObserving is collecting.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import no.callelor.feature.map.layers.AddMapLayer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import no.callelor.common.Logger
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.map.CancelSketch
import no.callelor.common.model.map.ClearHighlight
import no.callelor.common.model.map.ClearIdentifyCommand
import no.callelor.common.model.map.CloseIdentifyPopup
import no.callelor.common.model.map.EditFeatureCommand
import no.callelor.common.model.map.EditMode
import no.callelor.common.model.map.ExistingFeatureKey
import no.callelor.common.model.map.FeatureDescriptor
import no.callelor.common.model.map.FeatureSource
import no.callelor.common.model.map.GeometryKind
import no.callelor.common.model.map.GeometryModel
import no.callelor.common.model.map.HighlightGeometry
import no.callelor.common.model.map.IdentifySource
import no.callelor.common.model.map.IdentifySessionCommand
import no.callelor.common.model.map.MapEvent
import no.callelor.common.model.map.NewFeatureKey
import no.callelor.common.model.map.NoFeatureSource
import no.callelor.common.model.map.UrlFeatureSource
import no.callelor.common.model.map.ZoomToGeometry
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.map.layers.MapCommandRequest
import no.callelor.feature.map.layers.MapLayerCache
import no.callelor.feature.map.layers.MapLayerSource
import no.callelor.feature.map.mapfeatures.identify.IdentifyEvent
import no.callelor.feature.map.mapfeatures.identify.IdentifyRequest
import no.callelor.feature.map.mapfeatures.tracking.FeatureTracker
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.CancelIdentify
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.CloseIdentify
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.ClosePopup
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.ConfigureFeature
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.DeleteFeature
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.EditFeature
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.HighlightFeature
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.IdentifyIntent
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.IdentifyItem
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.OpenFeatureDetails
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.ShowFeature
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.ZoomToFeature
import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.events.MapIdentify
import no.callelor.feltlogger.datasources.map.CreateFeatureFromIdentifyConfig as IdentifyResult
import no.callelor.feltlogger.datasources.map.IdentifyService
import no.callelor.feltlogger.datasources.map.MapUtilDataSource
import no.callelor.feltlogger.datasources.skogdata.job.OrderStatusSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.features.details.events.FeatureDetailsRequested
import no.callelor.feltlogger.features.map.ui.ArcGISEventChannel
import no.callelor.feltlogger.features.map.ui.IdentifyIntentState
import no.callelor.feltlogger.features.map.ui.IdentifyIntentWrapper
import no.callelor.feltlogger.features.map.ui.MapIdentifyUiModel
import no.callelor.feltlogger.features.map.alarm.status.FeatureIdentifier

/**
 * IdentifyHandler handles ArcGIS identify events and the actions offered on identify results.
 * It is responsible for:
 * - Issuing queries to the identify service
 * - Converting the create-feature config into a [JobContext] for the current job
 * - Posting identify related events to the map
 *
 * @property stateFlow The current identify state for UI or other observers.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class IdentifyHandler(
    internal val stateHolder: FeatureIdentifier,
    internal val tracker: FeatureTracker,
    private val inputSource: SkogdataJobSource2,
    private val mapEventFlow: CallbackFlow,
    internal val eventDispatcher: ArcGISEventChannel,
    internal val featureWriter: MapLayerSource,
    internal val mapSource: MapUtilDataSource,
    internal val identifyService: IdentifyService,
    private val notifier: ToastService,
    private val mapSelection: MapLayerCache,
    private val eventBus: AuthSession,
    private val lookupSource: CacheRepository,
    private val layerLookup: OrderStatusSource
) {

    /**
     * Tag passed to every Logger call in this class.
     */
    internal val logTag = "MapIdentifyRepository"
    /**
     * Search distance given to findSourceUrl when an identify item's own distance is zero or
     * negative.
     */
    private val defaultDistance = 10.0

    /**
     * Public identify UI state; in this class only startObserving writes it, and it only replaces
     * jobContext.
     */
    val stateFlow = MutableStateFlow(MapIdentifyUiModel())
    /**
     * Last ConfigureFeature received. Being a StateFlow, emitting an action equal to the current
     * value does not notify collectors, so the same configure action sent twice creates the
     * feature once. Nothing here resets it to null.
     */
    private val _pendingFlow = MutableStateFlow<ConfigureFeature?>(null)
    /**
     * The current job. DeleteFeature takes its orgNum from here and createFeatureFromIdentify
     * returns without effect while it is null.
     */
    private val _identifyRequestFlow = MutableStateFlow<JobIdentifier?>(null)

    /**
     * Only IdentifyIntentWrapper is acted on; any other IdentifyIntentState passes through the
     * when without effect.
     */
    suspend fun handleAction(event: IdentifyIntentState) {
        when (event) {
            is IdentifyIntentWrapper -> {
                val intent = event.intent
                handleMapAction(intent)
            }
        }
    }

    /**
     * Follows the current job and keeps the identify state for it up to date.
     */
    suspend fun startObserving() {
        // flatMapLatest cancels the previous job's flows whenever the current job changes, so
        // results from an old job stop updating state. The empty collectLatest only keeps the
        // chain running; all work happens in side effects, and the call suspends for as long as
        // the job flow stays open.
        inputSource.getCurrentJobFlow()
            .map { job -> job?.jobIdentifier }
            .flatMapLatest { jobIdentifier ->
                _identifyRequestFlow.value = jobIdentifier
                // combine emits only after all three flows have produced a value. jobContext is
                // kept only when enabled is true: with the cache present but the order inactive,
                // enabled is false and the UI state's jobContext becomes null.
                val context = combine(
                    jobStateFlow(jobIdentifier),
                    createEnabledFlow(jobIdentifier),
                    pendingFeatureFlow()
                ) { jobContext, enabled, _ ->
                    stateFlow.update { it.copy(jobContext = jobContext.takeIf { enabled }) }
                }
                // The job's identify results (the native answers to the map's clicks) fill the identify state.
                if (jobIdentifier == null) context
                else merge(context, flow { JobFlowCollector(this@IdentifyHandler)(this, jobIdentifier) })
            }
            .flowOn(kotlinx.coroutines.ag.a())
            .collectLatest { }
    }

    /**
     * Fetches the create-feature config for the given job: operations and default values for new features.
     */
    private suspend fun fetchCreateConfig(
        jobIdentifier: JobIdentifier?
    ): JobContext {
        // Without a job no service call is made and the context carries no operations or defaults.
        if (jobIdentifier == null) {
            return JobContext(
                jobIdentifier = null,
                createFeatureOps = emptyList(),
                newFeatureDefaults = emptyMap(),
            )
        }
        // On failure the context still names the job but has empty operations and defaults, so
        // observers see the job with nothing to create.
        return try {
            val result: IdentifyResult =
                identifyService.fetchCreateConfig(jobIdentifier.orgNum, jobIdentifier.orderId)
            JobContext(
                jobIdentifier = jobIdentifier,
                createFeatureOps = result.ops,
                newFeatureDefaults = result.newFeatureDefaults
            )
        } catch (e: Exception) {
            Logger.w(logTag, "Failed to fetch create-feature-from-identify config", e)
            JobContext(
                jobIdentifier = jobIdentifier,
                createFeatureOps = emptyList(),
                newFeatureDefaults = emptyMap(),
            )
        }
    }

    /**
     * collectLatest cancels the handling of an intent that is still suspended, for example an
     * unfinished delete call, as soon as the next intent arrives.
     */
    suspend fun observeFeatureStream() {
        featureWriter.observe()
            .filterIsInstance<IdentifyIntent>()
            .collectLatest { action -> handleMapAction(action) }
    }

    /**
     * Handles actions chosen on an identify result.
     */
    private suspend fun handleMapAction(action: IdentifyIntent) {
        when (action) {
            is DeleteFeature -> {
                // When the service reports success, every layer containing the feature id is
                // re-dispatched as AddMapLayer without that feature. A false result leaves the
                // layers untouched.
                try {
                    // Once deleted, the map stops drawing it.
                    if (identifyService.deleteFeature(_identifyRequestFlow.value?.orgNum.orEmpty(), action.featureId)) featureWriter.layers.value.filter { layer -> layer.features.any { it.id == action.featureId } }
                        .forEach { featureWriter.dispatch(AddMapLayer(it.copy(features = it.features.filterNot { f -> f.id == action.featureId }))) }
                } catch (e: Exception) {
                    // Errors are logged and the user sees stateHolder's error message; the
                    // highlight and identify clearing below still run.
                    Logger.w(logTag, "Failed to delete feature", e)
                    notifier.show(stateHolder.errorMessage())
                }
                // Runs after success, a false result and failure alike, because it sits outside
                // the try.
                eventDispatcher.sendEvent(ClearHighlight)
                mapSelection.dispatch(ClearIdentifyCommand)
            }

            is CloseIdentify -> Unit

            is ShowFeature -> throw NullPointerException()

            is ZoomToFeature -> {
                // The map is zoomed to the geometry carried by the action itself; no lookup is
                // made.
                eventDispatcher.sendEvent(ZoomToGeometry(action.geometry))
            }

            is EditFeature -> {
                // Ends the tracked identify session before editing starts.
                tracker.clear()
                // Paths, Point and Polygons map to edit geometry kinds; any other geometry yields
                // null and no edit command is sent.
                val geometryKind = when (action.geometry) {
                    is GeometryModel.Paths -> GeometryKind.PolyLine
                    is GeometryModel.Point -> GeometryKind.Point
                    is GeometryModel.Polygons -> GeometryKind.Polygon
                    else -> null
                }
                if (geometryKind != null) {
                    // An existing feature is edited in place: it is keyed by its feature id in its
                    // own layer, read from the action's source URL, and centred as the action
                    // asks.
                    featureWriter.request(
                        MapCommandRequest(
                            EditFeatureCommand(
                                FeatureDescriptor(
                                    action.layerId,
                                    ExistingFeatureKey(action.featureId),
                                    geometryKind,
                                    action.layerName,
                                ),
                                UrlFeatureSource(action.sourceUrl),
                                EditMode.Edit,
                                action.centerOnFeature,
                            )
                        )
                    )
                } else {
                    notifier.show("Not supported")
                }
                // Sent in both the edit and the not-supported branch.
                eventDispatcher.sendEvent(ClearHighlight)
            }

            is OpenFeatureDetails -> {
                // Details are opened by posting an event on the session bus rather than by a map
                // command.
                eventBus.post(FeatureDetailsRequested(action.layerId, action.featureId))
            }

            is HighlightFeature -> {
                eventDispatcher.sendEvent(HighlightGeometry(action.layerId, action.featureId))
            }

            is CancelIdentify -> {
                // The sketch is cancelled first, then the popup is closed.
                eventDispatcher.sendEvent(CancelSketch)
                eventDispatcher.sendEvent(CloseIdentifyPopup)
            }

            is ConfigureFeature -> _pendingFlow.emit(action)

            is IdentifyItem -> createFeatureFromIdentify(action)

            is ClosePopup -> Unit
        }
    }

    /**
     * Starts adding a new feature for the current job from an identify result.
     */
    private suspend fun createFeatureFromIdentify(identifyItem: IdentifyItem) {
        // With no current job, nothing happens and no message is shown.
        val jobIdentifier = _identifyRequestFlow.value ?: return
        val orderId = jobIdentifier.orderId
        try {
            // The session and highlight are cleared before the possibly slow source lookup.
            tracker.clear()
            eventDispatcher.sendEvent(ClearHighlight)
            // May be replaced by the URL the service finds near it: a searchDistance of 0.0
            // searches with 10.0, while 25.0 is used as given.
            var sourceUrl = identifyItem.sourceUrl
            if (identifyItem.resolveSource && sourceUrl != null) {
                // Non-positive search distances fall back to the default
                val distance = identifyItem.searchDistance.takeIf { it > 0.0 } ?: defaultDistance
                sourceUrl = identifyService.findSourceUrl(sourceUrl, distance)
            }
            // Without a URL the add still starts, with no feature source.
            val source: FeatureSource =
                if (sourceUrl != null) UrlFeatureSource(sourceUrl) else NoFeatureSource
            // New features are added in Add mode and always centred. The job's orderId goes where
            // edits of existing features put the layer id, and the item's defaults prefill the new
            // feature.
            featureWriter.request(
                MapCommandRequest(
                    EditFeatureCommand(
                        FeatureDescriptor(
                            orderId,
                            NewFeatureKey(""),
                            identifyItem.geometryKind,
                            identifyItem.layerName,
                            defaultValues = identifyItem.defaultValues,
                        ),
                        source,
                        EditMode.Add,
                        true,
                    )
                )
            )
        } catch (e: Exception) {
            Logger.w(logTag, "Failed to create feature from identify", e)
            // The exception's own message is shown when it has one.
            notifier.show(e.message ?: "Failed to create feature")
        }
    }

    /**
     * Handles identify events from the map.
     */
    suspend fun handleIdentifyEvent(event: MapEvent) {
        when (event) {
            is MapEvent.FeatureTapped -> Unit // a point of a drawn geometry: the map repository's (handleMapEvent)

            is MapEvent.Identify -> {
                // Any open popup is closed before the new query, so old results are not shown
                // while the new answer is pending.
                eventDispatcher.sendEvent(CloseIdentifyPopup)
                try {
                    // The service returns a session id. getMergedFlow later pairs the tracked
                    // session with the MapIdentify answer carrying the same id.
                    val sessionId = identifyService.identify(
                        event.point.x,
                        event.point.y,
                        event.point.wkid,
                        event.layerIds,
                        event.tolerance
                    )
                    // Logs the id so a later MapIdentify answer can be matched to this session.
                    Logger.i(logTag, "Session id: $sessionId")
                    // The tracker stores the session's id, source and point; getPendingFlow and
                    // getMergedFlow read them from here.
                    tracker.startSession(sessionId, event.source, event.point)
                    // Layer selection is told which session and point the pending results belong
                    // to.
                    mapSelection.dispatch(IdentifySessionCommand(sessionId, event.point))
                } catch (e: Exception) {
                    // Any failure of the query is logged as an error and the user sees
                    // stateHolder's error message; no session is started.
                    Logger.e(logTag, "Failed to identify", e)
                    notifier.show(stateHolder.errorMessage())
                }
            }

            // An unhandled map event ends the current identify session.
            MapEvent.Unhandled -> tracker.clear()
            else -> Logger.d(logTag, "Not handled by this repository: $event")
        }
    }

    // The steps of following a job's identify results (JobFlowCollector), under the names it calls them by.

    /** Makes jobIdentifier the job that features made from an identify are added to. */
    internal fun setCurrentJob(jobIdentifier: JobIdentifier?) {
        // Writes the same state that startObserving sets when the job changes.
        _identifyRequestFlow.value = jobIdentifier
    }

    /**
     * Same result as fetchCreateConfig, including the empty context for a null job and on failure.
     */
    internal suspend fun fetchCreateConfigFor(jobIdentifier: JobIdentifier?): JobContext = fetchCreateConfig(jobIdentifier)

    /**
     * Same flag as createEnabledFlow: false without a job, otherwise true only while both lookups
     * report true.
     */
    internal fun observeLookupAvailability(jobIdentifier: JobIdentifier?): Flow<Boolean> = createEnabledFlow(jobIdentifier)

    /**
     * The elevation at the point of the current identify session, tagged with the session's id;
     * null while no session runs.
     */
    internal fun getPendingFlow(): Flow<ElevationData?> =
        tracker.observe().flatMapLatest { session ->
            if (session == null) {
                // Emits a single null and completes.
                flowOf(null)
            } else {
                // flatMapLatest drops the previous session's elevation stream when a new session
                // starts. Every value is tagged with the session id, so consumers can tell which
                // tap it belongs to.
                mapSource.observeElevationGraph(GeometryModel.Point(session.point).toEsriJson(), false)
                    .map { ElevationData(session.sessionId, it) }
            }
        }

    /**
     * The current identify session's results once the native library's identify callback for it
     * has come; null while no session runs, while its answer is out, or without a job (the map
     * identifies over the layers of the job it shows).
     */
    internal fun getMergedFlow(jobIdentifier: JobIdentifier?): Flow<IdentifyEvent?> {
        // Without a job the flow emits one null and completes.
        if (jobIdentifier == null) return flowOf(null)
        // Keeps only null and MapIdentify events, so combine re-evaluates only when the identify
        // answer changes or is cleared.
        val answers = mapEventFlow.observe().filter { it == null || it is MapIdentify }
        // Re-evaluated whenever the session or the answer changes. An answer left from an earlier
        // session yields null until the answer whose sessionId matches the new session arrives.
        return combine(tracker.observe(), answers) { session, answer ->
            if (session == null || answer !is MapIdentify || answer.sessionId != session.sessionId) {
                null
            } else {
                // Click sessions are marked both as from a click and as single; other sources get
                // false for both.
                IdentifyRequest(
                    sessionId = session.sessionId,
                    identities = answer.pbIdentifyCallBack.identities(),
                    point = session.point,
                    fromClick = session.source == IdentifySource.Click,
                    // A click opens the one feature it found at once.
                    isSingle = session.source == IdentifySource.Click,
                )
            }
        }
    }

    /**
     * transformLatest cancels an unfinished creation when a newer pending action arrives. Unit is
     * emitted after each value, including the initial null, so the combine in startObserving can
     * produce output.
     */
    private fun pendingFeatureFlow(): Flow<Unit> =
        _pendingFlow.transformLatest { pending ->
            if (pending != null) {
                createFeatureFromIdentify(pending.identifyItem)
            }
            emit(Unit)
        }

    /**
     * The config is fetched from the service again on every session change and on every callback
     * event. The mapped Boolean is not deduplicated, so each event triggers a fetch.
     */
    private fun jobStateFlow(jobIdentifier: JobIdentifier?): Flow<JobContext> =
        combine(tracker.observe(), mapEventFlow.observe().map { it != null }) { _, _ ->
            fetchCreateConfig(jobIdentifier)
        }

    /**
     * Creation is enabled only when the org's cache is present and the order is active.
     * distinctUntilChanged stops repeated equal values from re-running the combine in
     * startObserving.
     */
    private fun createEnabledFlow(jobIdentifier: JobIdentifier?): Flow<Boolean> {
        if (jobIdentifier == null) {
            return flowOf(false)
        }
        return combine(
            lookupSource.observe(jobIdentifier.orgNum),
            layerLookup.observe(jobIdentifier.orgNum, jobIdentifier.orderId)
        ) { hasCache, isActive -> hasCache && isActive }.distinctUntilChanged()
    }
}
