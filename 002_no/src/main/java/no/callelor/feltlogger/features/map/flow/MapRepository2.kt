package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import no.callelor.common.Logger
import no.callelor.common.model.location.ElevationUpdate
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.flags.source.FeatureSource
import no.callelor.feltlogger.datasources.map.state.MapStateManager
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.features.map.alarm.status.AlarmMapper
import no.callelor.feltlogger.features.map.ui.ArcGISEventChannel
import no.callelor.feltlogger.features.map.ui.MapTrackingUiModel
import no.callelor.feltlogger.tracking.ActiveTracking
import no.callelor.feltlogger.tracking.StopReason
import no.callelor.feltlogger.tracking.TrackingSession

/**
 * Repository combining map state with tracking state
 */
class MapRepository2(
    internal val tileProvider: AlarmMapper,
    internal val settingsStore: TrackingSession,
    internal val mapDataSource: MapStateManager,
    internal val resultSink: ToastService,
    private val jobSource: SkogdataJobSource2,
    internal val mapCacheSource: ArcGISEventChannel,
    private val featureSource: FeatureSource,
) {

    private val trackingTag = "MapRepositoryTracking"

    /** The tracking texts and track conversions, under the name the tracking collectors use. */
    internal val alarmMapper: AlarmMapper get() = tileProvider

    /** Where the tracking messages are shown. */
    internal val toastService: ToastService get() = resultSink

    /** The tracking states of job orderId of orgNum could not be followed: says so in the log. */
    internal fun handleTrackingError(orderId: String, orgNum: String) {
        Logger.e(trackingTag, "Tracking states failed for order $orderId of $orgNum")
    }

    /**
     * Returns a flow combining map state, tracking state and features
     */
    fun observeMapState(): Flow<MapTrackingUiModel> {
        // Starts with null before the first feature value arrives
        val featureFlow = featureSource.observeFeatures()
            .scan<ElevationUpdate, ElevationUpdate?>(null) { _, value -> value }
        // Combine emits only after every source has emitted once; featureFlow's initial null keeps
        // features from holding back the first model.
        return combine(
            mapDataSource.jobState,
            settingsStore.status,
            settingsStore.speed,
            settingsStore.accuracy,
            featureFlow,
            TrackStateCombiner(repository = this),
        )
    }

    /**
     * Each new current job restarts location collection, and each new location cancels any earlier
     * handling still running.
     */
    suspend fun syncJobs() {
        jobSource.currentJobFlow
            .flatMapLatest {
                mapCacheSource.locationChanged
            }.collectLatest {
                resolveTrackingValue(it.orderId, it.orgNum)
            }
    }

    /**
     * Each new current job restarts following its tracking: each point that extends its line goes to the map, and
     * each stop clears the live line and shows its reason.
     */
    suspend fun syncFeatures() {
        jobSource.currentJobFlow
            .flatMapLatest {
                merge(flow<Any> { LocationChangeLambda(this@MapRepository2)(this, it) }, flow<Any?> { trackJobFlowLambda(this, it) })
            }.collectLatest {
            }
    }

    private suspend fun resolveTrackingValue(orderId: String, orgNum: String) {
        // Only an active tracking session is acted on; any other status returns without a toast.
        val currentStatus = settingsStore.status.value
        if (currentStatus !is ActiveTracking) return

        // Without immediate saving, tracking stops with UserExitMap whatever the order; with
        // immediate saving, a toast shows only when both order and organisation match.
        if (!currentStatus.saveImmediately) {
            settingsStore.stopTracking(
                trackingStopReason = StopReason.UserExitMap,
            )
            resultSink.show(tileProvider.defaultTrackingValue())
        } else if (currentStatus.orderId == orderId && currentStatus.orgNum == orgNum) {
            resultSink.show(tileProvider.matchingTrackingValue())
        }
    }
}
