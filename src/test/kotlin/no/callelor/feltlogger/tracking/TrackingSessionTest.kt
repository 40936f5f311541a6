package no.callelor.feltlogger.tracking

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertTrue
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.GeometryType
import no.callelor.common.model.geo.FixCoordinate
import no.callelor.common.model.geo.FixQualityLevel
import no.callelor.feature.formengine.FormEngine
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.SilentToasts
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.gateway.AppConfigLoader
import no.callelor.feltlogger.datasources.gateway.GoDataSource
import no.callelor.feltlogger.datasources.gateway.GoMapClient
import no.callelor.feltlogger.datasources.gateway.JsonHolder
import no.callelor.feltlogger.datasources.gateway.SyncSettingsRepository
import no.callelor.feltlogger.datasources.go.dtos.HarvesterRole
import no.callelor.feltlogger.datasources.map.IdentifyService
import no.callelor.feltlogger.datasources.map.MapLocationSmoothFilterDataSource
import no.callelor.feltlogger.notify.TrackingNotifier
import no.callelor.feltlogger.tracker.ForegroundLocationEvent
import no.callelor.feltlogger.tracker.WorkerEvent
import no.callelor.feltlogger.tracker.WorkerTriggerImpl
import no.callelor.library.feature.common.datasource.FileDataSourceRegistry

/**
 * A tracking run as the worker records it: the session is started for an order (and asks the
 * worker for the location service), the receiver's positions extend the line, and the stop saves
 * the line on the order's map (the libfeltlogg stand-in: client 987654321, order CO-2026-0141).
 */
class TrackingSessionTest {

    private val rig = NativeTestRig("feltlogg-track")
    private val folder = rig.folder

    @AfterTest
    fun removeFolder() = rig.close()

    private val texts = rig.texts
    private val toasts = SilentToasts
    private val bridge = rig.bridge
    private val initializer = rig.go
    private val mapClient = GoMapClient(initializer, JsonHolder())
    private val files = FileDataSourceRegistry(folder.path)
    private val identify = IdentifyService(mapClient, GoDataSource(initializer, bridge), FormEngine(), files)
    private val settings = SettingsRepository(
        SyncSettingsRepository(initializer),
        PreferenceDataStoreFactory.create(produceFile = { File(folder, "settings.preferences_pb") }),
        files,
    )
    private val workerEvents = MutableSharedFlow<WorkerEvent>(extraBufferCapacity = 8)
    private val session = TrackingSession(
        WorkerTriggerImpl(workerEvents), identify, TrackingNotifier(toasts, texts),
        MapLocationSmoothFilterDataSource(mapClient), AppConfigLoader(initializer, JsonHolder()), settings,
    )

    private fun point(longitude: Double) = Location(longitude = longitude, latitude = 60.8110).let { TrackLocation(it, it) }

    private val goodFix = FixCoordinate(3.0, FixQualityLevel.Good)

    @Test
    fun positionsRecordedWhileTrackingAreSavedOnTheOrdersMapWhenItStops() = runBlocking {
        val tracking = identify.loadFeatureResult(ORG, ORDER, HarvesterRole).mainTracking!!
        val started = async(start = CoroutineStart.UNDISPATCHED) { workerEvents.first() }
        session.startTracking(ORG, ORDER, "", tracking.collectionName, tracking.collectionTemplate, saveImmediately = false)
        // The session asks the worker for the location service, which starts the tracker.
        assertEquals(ForegroundLocationEvent, withTimeout(5_000) { started.await() })

        // Four fixes about 11 m apart (the default track log keeps points 5 to 33 m apart), then one
        // too inaccurate to be kept.
        val lines = async(start = CoroutineStart.UNDISPATCHED) { session.trackEvents.take(3).toList() }
        listOf(10.7400, 10.7402, 10.7404, 10.7406).forEach { session.onLocationPoint(point(it), goodFix, 1.1f, 0.0, "") }
        session.onLocationPoint(point(10.7408), FixCoordinate(40.0, FixQualityLevel.Weak), 1.1f, 0.0, "")
        assertEquals(listOf(2, 3, 4), withTimeout(5_000) { lines.await() }.map { it.currentTrackingDistance.size })
        assertIs<NotAccurate>(session.speed.value)

        session.stopTracking(StopReason.UserExitMap)
        assertEquals(NotTracking(StopReason.UserExitMap), session.status.value)
        val track = identify.loadFeatureResult(ORG, ORDER, HarvesterRole).pbMapViewModel.layers.single { it.name == "Sporlogg" }
        assertEquals(listOf(GeometryType.POLYLINE), track.items.map { it.geometryType })
        assertTrue(track.props.values.any { "10.7406" in it && "10.7408" !in it }, track.props.toString())
    }

    @Test
    fun aFarJumpFromTheFirstPointDropsThatPointAndTheLineStartsAgain() = runBlocking {
        session.startTracking(ORG, ORDER, "", "Sporlogg", "SporloggHogst", saveImmediately = false)
        val lines = async(start = CoroutineStart.UNDISPATCHED) { session.trackEvents.take(1).toList() }
        // The first point is 1 km off the rest: the jump away from it drops it (the jumping point is
        // not kept either), so the line starts again from the point after.
        listOf(10.7600, 10.7400, 10.7402, 10.7404).forEach { session.onLocationPoint(point(it), goodFix, 1.1f, 0.0, "") }
        val line = withTimeout(5_000) { lines.await() }.single().currentTrackingDistance
        assertEquals(listOf(10.7402, 10.7404), line.map { it.location.longitude })
    }

    @Test
    fun aSegmentTheStoreFailsToSaveStaysOnTheLine() = runBlocking {
        // The order's map has no such template, so the store refuses every save.
        session.startTracking(ORG, ORDER, "", "Sporlogg", "NoSuchTemplate", saveImmediately = true)
        val lines = async(start = CoroutineStart.UNDISPATCHED) { session.trackEvents.take(10).toList() }
        (0..10).forEach { session.onLocationPoint(point(10.7400 + it * 0.0002), goodFix, 1.1f, 0.0, "") }
        // Ten points make a segment whose save fails: the eleventh point extends the whole line.
        assertEquals(11, withTimeout(5_000) { lines.await() }.last().currentTrackingDistance.size)
    }

    @Test
    fun aNewTrackGetsTheFullMinuteOfHighSpeedAfterATrackThatEndedFast() = runBlocking<Unit> {
        session.startTracking(ORG, ORDER, "", "Sporlogg", "SporloggHogst", saveImmediately = true)
        session.onLocationPoint(point(10.7400), goodFix, 20f, 0.0, "")
        session.stopTracking(StopReason.UserExitMap)
        // More than the minute of high speed allowed passes before the next track.
        delay(61_000)
        session.startTracking(ORG, ORDER, "", "Sporlogg", "SporloggHogst", saveImmediately = true)
        session.onLocationPoint(point(10.7402), goodFix, 20f, 0.0, "")
        assertIs<ActiveTracking>(session.status.value)
    }

    private companion object {
        const val ORG = "987654321"
        const val ORDER = "CO-2026-0141"
    }
}
