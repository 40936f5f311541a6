/*
 * Runs one field track: startTracking loads the track-log limits and marks the status active, raw
 * fixes go through forwardLocation to the smoothing source, and each smoothed point given to
 * onLocationPoint is filtered by accuracy, distance and sustained speed before it joins the
 * current line. The line, outlier counter, first-point flag and speed timer are shared mutable
 * state that resetTrackState clears. Full lines are written as geometry through saveTrackTail and
 * saveGeometry. State flows publish status, accuracy and tracking state, and trackEvents carries
 * each accepted point with a copy of the line. onLocationPoint does nothing unless startTracking
 * has set an active status, and stopTracking saves the tail before clearing everything.
 */
package no.callelor.feltlogger.tracking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import no.callelor.common.Logger
import no.callelor.common.model.geo.GeoCoordinate
import no.callelor.feature.map.geometry.GeometryConverter
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.gateway.AppConfigLoader
import no.callelor.feltlogger.datasources.go.dtos.FeltLoggAppConfig
import no.callelor.feltlogger.datasources.go.dtos.FeltLoggAppConfig.JobTrackLogConfig
import no.callelor.feltlogger.datasources.map.IdentifyService
import no.callelor.feltlogger.datasources.map.MapLocationSmoothFilterDataSource
import no.callelor.feltlogger.datasources.map.location.MapLocationSmoothResult
import no.callelor.feltlogger.tracker.WorkerTrigger
import no.callelor.feltlogger.notify.TrackingNotifier
import no.callelor.geo.util.GeoMath

class TrackingSession(
    private val sessionManager: WorkerTrigger,
    private val geometryStore: IdentifyService,
    private val notifier: TrackingNotifier,
    private val locationSource: MapLocationSmoothFilterDataSource,
    private val configSource: AppConfigLoader,
    private val gpsStatusSource: SettingsRepository,
) {

    companion object {
        private const val TAG = "TrackingSession"
    }

    /**
     * Used by onLocationPoint for the accuracy, distance, outlier and save-size limits, and
     * replaced with the loaded config on each startTracking.
     */
    private var trackLogConfig: JobTrackLogConfig =
        FeltLoggAppConfig().jobTrackLogConfig // Default value until updated

    /**
     * Holds the last soe value and description, and is updated only for points within the accuracy
     * limit.
     */
    private val mutableAccuracy = MutableStateFlow(WarningLevel(0.0, ""))
    val accuracy: StateFlow<WarningLevel> = mutableAccuracy

    private val mutableSpeed = MutableStateFlow<TrackingState>(NoTracking)
    val speed: StateFlow<TrackingState> = mutableSpeed

    /**
     * No replay: an emit suspends until the current collectors take it, and a point emitted while
     * there is no collector is lost to later ones.
     */
    private val mutableTrackEvent = MutableSharedFlow<CurrentTracking>()
    val trackEvents: SharedFlow<CurrentTracking> = mutableTrackEvent

    private val mutableStatus = MutableStateFlow<TrackingStatus>(NotTracking(StopReason.Initial))
    val status: StateFlow<TrackingStatus> = mutableStatus

    /**
     * False while a track runs, true once it has stopped; the stop of the previous run is not
     * repeated to a new collector until the status changes.
     */
    val trackingStopped: Flow<Boolean> = status.map { it is NotTracking }.distinctUntilChanged()

    /**
     * The status stream of the location service that TrackerService runs for an active track:
     * while it is collected, a stop for too high speed is told to the user through [notification].
     */
    fun startTracking(notification: TrackingNotifier): Flow<TrackingStatus> = status.onEach {
        // Status is a StateFlow, so a collector that starts after a too-high-speed stop gets the
        // current value and notifies once more.
        if (it is NotTracking && it.stopReason == StopReason.TooHighSpeed) {
            Logger.info(TAG, "Too high speed. Show notification.")
            notification.notifyStop()
        }
    }

    private val lineTrackLocations = mutableListOf<TrackLocation>()

    /**
     * Holds every segment given to saveGeometry during the current run, compared by content to
     * spot a repeated save; it is cleared only in stopTracking.
     */
    private val savedTrackLocations = mutableListOf<List<TrackLocation>>()

    /**
     * True after each reset, so the seed point of a new line can be dropped once if the next point
     * lies beyond maxDistance; saveTrackTail sets it to false so the carried-over point is kept.
     */
    private var firstPoint = true

    /**
     * Counts consecutive points farther than maxDistance from the line end; any point within that
     * distance sets it back to zero.
     */
    private var dataOutlierPointsCount = 0

    /**
     * Limits the outlier notification to once per startTracking run.
     */
    private var notificationAlreadyShown = false

    /**
     * Long.MAX_VALUE marks that no over-speed period is running; otherwise it holds the wall-clock
     * millis when the current period began.
     */
    private var positiveSpeedTimestamp = Long.MAX_VALUE
    /**
     * A speed stop needs positionSpeed above boundarySpeed for more than boundarySpeedTime seconds
     * without a break.
     */
    private var boundarySpeed = 8.3333
    private var boundarySpeedTime = 60 // Seconds

    suspend fun startTracking(
        orgId: String,
        orderId: String,
        token: String,
        collectionName: String,
        collectionTemplate: String,
        saveImmediately: Boolean
    ) {
        Logger.info(TAG, "Start tracking. Org id: $orgId. Order ID: $orderId. Collection: $collectionName Template: $collectionTemplate SaveImmediately: $saveImmediately")

        // The config is loaded before the status turns active, so the first accepted point is
        // already judged by the new limits.
        val config = configSource.getAppConfig()
        trackLogConfig = config.jobTrackLogConfig

        Logger.debug(TAG, "JobTrackLogConfig: $trackLogConfig")

        val gpsSettings = gpsStatusSource.resolveSmoothingLevel()

        // The smoothing record is set up with the resolved level before location data is fetched
        // for the order.
        locationSource.deleteRecord(gpsSettings)
        locationSource.fetchLocationData(orgId, orderId, token)

        notificationAlreadyShown = false

        val status = ActiveTracking(
            orgId,
            orderId,
            collectionName,
            collectionTemplate,
            saveImmediately
        )

        mutableStatus.value = status

        // Clears any line left over, so the new track starts from an empty line with firstPoint
        // true, and the speed timer starts unset.
        resetTrackState()
        positiveSpeedTimestamp = Long.MAX_VALUE
        sessionManager.startWork()

        // The start is always treated as accepted here
        val started = true
        val result: TrackingStatus =
            if (started) status else NotTracking(StopReason.ForegroundServiceStartRejected)

        if (result !is NotTracking) return

        Logger.warning(TAG, "Foreground device location service start rejected. Stop tracking.")
        stopTracking(result.stopReason)
    }

    suspend fun stopTracking(trackingStopReason: StopReason) {
        // saveTrackTail runs while the status is still active because it needs the order and
        // collection names from it.
        val currStatus = (status.value as? ActiveTracking)
        if (currStatus != null) {
            Logger.info(TAG, "Save track tail before stopping tracks")
            saveTrackTail(currStatus)
        }

        Logger.info(TAG, "Stop tracking. Reason ${trackingStopReason.name}")

        locationSource.syncRecord()

        // Once NotTracking is set, onLocationPoint returns at its first check, so later points are
        // ignored.
        mutableStatus.value = NotTracking(trackingStopReason)
        mutableSpeed.tryEmit(NoTracking)

        resetTrackState()
        savedTrackLocations.clear()
    }

    /** Ends the running track, as [stopTracking] does. */
    suspend fun stop(reason: StopReason) = stopTracking(reason)

    private fun resetTrackState() {
        lineTrackLocations.clear()
        dataOutlierPointsCount = 0
        firstPoint = true
    }

    /**
     * Passes a raw fix to the smoothing source, widening floats to doubles; a missing bearing or
     * speed accuracy is sent as 0.
     */
    suspend fun forwardLocation(
        time: Long,
        latitude: Double,
        longitude: Double,
        altitude: Double,
        accuracy: Float,
        speed: Float,
        bearing: Float,
        verticalAccuracy: Float,
        bearingAccuracy: Float?,
        speedAccuracy: Float?
    ): MapLocationSmoothResult {
        return locationSource.smoothLocation(
            timeStamp = time, lat = latitude, lng = longitude, heading = bearing.toDouble(),
            headingAccuracy = (bearingAccuracy ?: 0f).toDouble(), altitude = altitude,
            altitudeAccuracy = verticalAccuracy.toDouble(), speed = speed.toDouble(),
            speedAccuracy = (speedAccuracy ?: 0f).toDouble(), accuracy = accuracy.toDouble()
        )
    }

    suspend fun onLocationPoint(location: TrackLocation, smoothed: GeoCoordinate, positionSpeed: Float, soe: Double, soeDesc: String) {
        val currStatus = (status.value as? ActiveTracking)
        if (currStatus == null) {
            Logger.debug(TAG, "Tracking ended!")
            return
        }

        val currentAccuracy = smoothed.accuracy
        // A point at or above the accuracy limit only updates the speed flow with NotAccurate and
        // is then dropped, so it never reaches the line or the outlier count.
        if (currentAccuracy < trackLogConfig.accuracyLimit) {
            mutableSpeed.emit(AccurateState(smoothed))
            mutableAccuracy.emit(WarningLevel(soe, soeDesc))
        } else {
            mutableSpeed.emit(NotAccurate(smoothed, trackLogConfig.accuracyLimit))
            Logger.debug(TAG, "Not accurate. Accuracy: $currentAccuracy")
            return
        }

        // The first accurate point seeds an empty line, so its own distance is measured against
        // itself.
        if (lineTrackLocations.isEmpty()) {
            lineTrackLocations.add(location)
        }

        val lastLocation = lineTrackLocations.lastOrNull() ?: location
        val distance = GeoMath.distanceGeodetic(
            GeometryConverter.toPoint(lastLocation.toMapFeature()),
            GeometryConverter.toPoint(location.toMapFeature())
        )

        if (distance == null) {
            Logger.error(TAG, "Not able to calculate distanceGeodetic")
            return
        }

        // Example with maxDistance 50: the line is [A] on a fresh line and the next point B is 80
        // away. A is removed as the corrupted point, the count goes to 1 and B is not added. The
        // next point then seeds the empty line again.
        if (trackLogConfig.maxDistance < distance) {
            if (firstPoint) {
                Logger.info(TAG, "Data outlier. Remove first corrupted point")
                lineTrackLocations.removeAt(0)
                firstPoint = false
            }
            dataOutlierPointsCount++
        } else {
            dataOutlierPointsCount = 0
        }

        // With maxOutlierPoints 3, the fourth far point in a row drops the whole unsaved line and
        // restarts it as fresh; segments that saveTrackTail has already written stay saved.
        if (trackLogConfig.maxOutlierPoints < dataOutlierPointsCount) {
            Logger.info(TAG, "Data outlier. $distance")
            if (!notificationAlreadyShown) {
                Logger.info(TAG, "Data outlier. Show notification.")
                notifier.notifyStart()
                notificationAlreadyShown = true
            }
            resetTrackState()
        }

        // Only tracks that save immediately can be stopped for speed, and the timer uses the
        // device clock, not the fix time. Example: the first fast point comes at t, and a fast
        // point 61 s later gives 61 > 60 and stops the track; any slower point in between restarts
        // the timer.
        if (positionSpeed > boundarySpeed && currStatus.saveImmediately) {
            if (positiveSpeedTimestamp == Long.MAX_VALUE) {
                positiveSpeedTimestamp = System.currentTimeMillis()
            }

            val speedTimeSeconds =
                (System.currentTimeMillis() - positiveSpeedTimestamp) / 1_000

            if (speedTimeSeconds > boundarySpeedTime) {
                Logger.warning(TAG, "Too high speed!")
                stopTracking(StopReason.TooHighSpeed)
                return
            }
        } else {
            positiveSpeedTimestamp = Long.MAX_VALUE
        }

        // Both bounds are strict, so a point at exactly minDistance or maxDistance is not added;
        // the event carries a copy, so collectors do not see later changes to the line.
        if (trackLogConfig.minDistance < distance && trackLogConfig.maxDistance > distance) {
            Logger.debug(TAG, "Track: ${lineTrackLocations.size} points in line")
            lineTrackLocations.add(location) // Add to line
            mutableTrackEvent.emit(CurrentTracking(location, currStatus.orderId, currStatus.orgId, currStatus.saveImmediately, ArrayList(lineTrackLocations)))
        }

        // Tracks that do not save immediately keep growing the line here, and their points are
        // written only by saveTrackTail at stop.
        if (lineTrackLocations.size >= trackLogConfig.pointsPerSave) {
            if (!currStatus.saveImmediately) {
                Logger.verbose(TAG, "Track not save immediately")
                return
            }
            saveTrackTail(currStatus)
        }
    }

    /**
     * Writes the whole line and keeps its last point as the start of the next one, so saved
     * segments join. Example: the line [A,B,C] is saved as [A,B,C] and leaves [C].
     */
    private suspend fun saveTrackTail(status: ActiveTracking) {
        if (lineTrackLocations.isNotEmpty()) {
            val snapshot = lineTrackLocations.toList()
            val lastElement = lineTrackLocations.last()
            lineTrackLocations.clear()
            lineTrackLocations.add(lastElement)

            firstPoint = false

            Logger.info(TAG, "Saving track OrderId: ${status.orderId} Collection name: ${status.collectionName} Template: ${status.collectionTemplate} Geometry: ${snapshot.size}")

            saveGeometry(snapshot, status)
        } else {
            Logger.warning(TAG, "Track location for distance is empty")
        }
    }

    private suspend fun saveGeometry(items: List<TrackLocation>, status: ActiveTracking) {
        try {
            // List equality compares elements, so this flags a segment equal to one already saved
            // in this run; the segment is still saved.
            if (savedTrackLocations.contains(items)) {
                Logger.error(TAG, "!!!!!DOUBLE SAVE!!!!!")
            }
            savedTrackLocations.add(items)
            val geometry = GeometryConverter.toGeometryString(items.map { it.toMapFeature() })
            geometryStore.saveGeometry(status.orderId, status.collectionName, status.collectionTemplate, geometry)
        } catch (e: Exception) {
            Logger.warning(TAG, "Failed to save geometry", e)
            // The segment is not saved: it goes back in front of the line, so the next save writes it.
            savedTrackLocations.remove(items)
            // The last point is left out because saveTrackTail already kept it in the line: after
            // a failed save of [A,B,C], the line [C] becomes [A,B,C].
            lineTrackLocations.addAll(0, items.dropLast(1))
        }
    }

    suspend fun hasActiveTrack(): Boolean {
        // first() on a StateFlow returns its current value at once.
        val status = this.status.first()
        // Tracks that do not save immediately count as not active here.
        return status is ActiveTracking && status.saveImmediately
    }
}
