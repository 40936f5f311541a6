package no.callelor.feltlogger.features.map.flow

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import io.github.aakira.napier.Antilog
import io.github.aakira.napier.LogLevel
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.geo.FixCoordinate
import no.callelor.common.model.geo.FixQualityLevel
import no.callelor.common.model.map.CollectionChanged
import no.callelor.common.model.map.MapEventRefresh
import no.callelor.common.model.map.TrackingChanged
import no.callelor.common.model.map.TrackingStoppedEvent
import no.callelor.common.model.session.AuthSession
import no.callelor.feature.map.layers.MapLayerSource
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.app.MainViewModel
import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import no.callelor.feltlogger.features.destination.AlarmWarning
import no.callelor.feltlogger.features.map.nogozonessnoozealert.NoGoZonesSnoozeAlertRepository
import no.callelor.feltlogger.features.map.nogozonessnoozealert.model.Snooze
import no.callelor.feltlogger.features.map.nogozonessnoozealert.model.SnoozeCancel
import no.callelor.feltlogger.features.map.nogozonessnoozealert.model.SnoozeDuration
import no.callelor.feltlogger.features.navigation.backRequests
import no.callelor.feltlogger.features.map.ui.ArcGISEventChannel
import no.callelor.feltlogger.tracker.WorkerTriggerImpl
import no.callelor.feltlogger.tracking.Location
import no.callelor.feltlogger.tracking.TrackLocation
import no.callelor.feltlogger.tracking.TrackingSession
import no.callelor.feltlogger.features.map.ui.SetTrackEnabled
import no.callelor.feltlogger.tracking.ActiveTracking
import org.kodein.di.instance

/**
 * The live track on the map, as the program's container wires it: while the job the map shows is
 * tracked, each point that extends the line reaches the map's event channel with the line so far.
 */
class MapTrackingTest {

    private val app = AppContainerRig("maptrack")

    @AfterTest
    fun cleanUp() = app.close()

    private fun point(longitude: Double) = Location(longitude = longitude, latitude = 60.8110).let { TrackLocation(it, it) }

    @Test
    fun theLineOfTheTrackedJobReachesItsMap() = runBlocking {
        app.openJob()
        val session = app.di.instance<TrackingSession>()
        val map = app.di.instance<ArcGISEventChannel>()
        session.startTracking(ORG, ORDER, "", "Sporlogg", "SporloggHogst", saveImmediately = false)

        val drawn = async(start = CoroutineStart.UNDISPATCHED) {
            map.events.filterIsInstance<TrackingChanged>().first { changed -> changed.track.any { it.pointInput.x == 10.7402 } }
        }
        // The map's tracking collector for the current job, as the map screen's model runs it.
        val following = launch(start = CoroutineStart.UNDISPATCHED) { app.di.instance<MapRepository2>().syncFeatures() }
        withTimeout(10_000) { (session.trackEvents as MutableSharedFlow<*>).subscriptionCount.first { it > 0 } }
        // Two fixes about 11 m apart: the second extends the line.
        listOf(10.7400, 10.7402).forEach { session.onLocationPoint(point(it), FixCoordinate(3.0, FixQualityLevel.Good), 1.1f, 0.0, "") }

        val changed = withTimeout(10_000) { drawn.await() }
        following.cancel()
        // The track is kept on the device until the tracking ends, so the map draws it.
        assertTrue(changed.drawTrack)
        assertEquals(listOf(10.7400, 10.7402), changed.track.map { it.pointInput.x })
        assertEquals(10.7402, changed.position.pointActual.x)
    }

    @Test
    fun theTrackPanelsSwitchTracksTheJobWithOneTrackerAndTheNoGoZoneWarns() = runBlocking {
        // The tracker's starts, counted from its log lines (the rig's close takes this sink from Napier with the rest).
        val starts = MutableStateFlow(0)
        val warmUp = MutableStateFlow(false)
        Napier.base(object : Antilog() {
            override fun performLog(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?) {
                if (message.orEmpty().startsWith("START TrackerService")) starts.update { it + 1 }
                if (message.orEmpty().startsWith("Start: Warm up go offline cache")) warmUp.value = true
            }
        })
        app.logInToDalen()
        app.openJob()
        // The job's warm-up, as adding it from the job list enqueues it to the main view model's worker events; its
        // map download first waits 20 s. It is enqueued again until that wait begins: the view model's processor starts
        // collecting the events a moment after it is made, and misses what comes before.
        app.di.instance<MainViewModel>()
        withTimeout(10_000) {
            while (!warmUp.value) {
                app.di.instance<WorkerTriggerImpl>().enqueueWarmUp(ORDER, ORG)
                delay(500)
            }
        }
        val map = app.di.instance<MapRepository>()
        map.refresh()
        val session = app.di.instance<TrackingSession>()
        map.handleIntent(SetTrackEnabled(true))
        assertEquals(ActiveTracking(ORG, ORDER, "Sporlogg", "SporloggHogst", true), session.status.value)
        // The session's start starts the tracker without waiting for the warm-up, and nothing starts it again.
        withTimeout(3_000) { starts.first { it > 0 } }
        delay(1_000)
        assertEquals(1, starts.value)

        // A position inside the order's no-go zone F-2 (Bekkekant) comes back from the smoothing filter at the alarm level.
        val smoothed = (1..10).map { session.forwardLocation(it * 1000L, 60.81007, 10.7433, 300.0, 3f, 1f, 0f, 3f, null, null) }.last()
        assertEquals(1.0, smoothed.warningLevel)

        map.handleIntent(SetTrackEnabled(false))
        assertTrue(session.status.value !is ActiveTracking)
    }

    @Test
    fun aSwitchOffClearsTheLiveLineAndAStopElsewhereTurnsTheSwitchOff(): Unit = runBlocking {
        app.logInToDalen()
        app.openJob()
        // The map screen's model follows the job's tracking and builds the screen's model.
        val model = app.di.instance<MapViewModel>()
        val map = app.di.instance<MapRepository>()
        map.handleIntent(SetTrackEnabled(true))
        withTimeout(10_000) { model.layerState.first { it.dataOrNull?.trackUser?.enabled == true } }
        val cleared = async(start = CoroutineStart.UNDISPATCHED) { app.di.instance<ArcGISEventChannel>().events.first { it == TrackingStoppedEvent } }
        map.handleIntent(SetTrackEnabled(false))
        withTimeout(10_000) { cleared.await() }

        // The no-go dialog's Cancel stops the tracking that the switch started: the switch shows off.
        map.handleIntent(SetTrackEnabled(true))
        withTimeout(10_000) { model.layerState.first { it.dataOrNull?.trackUser?.enabled == true } }
        app.di.instance<NoGoZonesSnoozeAlertRepository>().handleIntent(SnoozeCancel)
        withTimeout(10_000) { model.layerState.first { it.dataOrNull?.trackUser?.enabled == false } }
    }

    @Test
    fun theReceiversMachineIsTrackedTheNoGoZoneRaisesItsAlarmAndTheSavedTrackIsDrawn(): Unit = runBlocking {
        app.logInToDalen()
        app.openJob()
        val map = app.di.instance<MapRepository>()
        map.refresh()
        val session = app.di.instance<TrackingSession>()
        val line = async(start = CoroutineStart.UNDISPATCHED) { session.trackEvents.first { it.currentTrackingDistance.size >= 3 } }
        val zone = async(start = CoroutineStart.UNDISPATCHED) { session.accuracy.first { it.value == 1.0 } }
        val alarm = async(start = CoroutineStart.UNDISPATCHED) { app.di.instance<AuthSession>().navigationEvents().first { it == AlarmWarning } }
        // The map screen's model hands the native side's saves of the track on to the map.
        val model = app.di.instance<MapViewModel>()
        val saved = async(start = CoroutineStart.UNDISPATCHED) { model.arcGisEvents.first { it is CollectionChanged } }
        // The stand-in's receiver restarted on a quicker clock (its machine's 2 m every 20 ms), then the track panel's switch.
        System.setProperty("feltloggstub.gnssIntervalMs", "20")
        try {
            app.di.instance<GoNativeBridge>().startGnssReceiver("/dev/ttyUSB0", 4800)
            map.handleIntent(SetTrackEnabled(true))
            withTimeout(30_000) { line.await() }
            assertEquals("In the no-go zone Bekkekant", withTimeout(30_000) { zone.await() }.message)
            withTimeout(10_000) { alarm.await() }
        } finally {
            System.clearProperty("feltloggstub.gnssIntervalMs")
            // The quick receiver stops first: the tracker handles its positions on another thread than the stop's save
            // of the track, and both change the session's line.
            app.di.instance<GoNativeBridge>().stopGnssReceiver()
        }
        map.handleIntent(SetTrackEnabled(false))
        // The track saved on the order's map reaches the map at once; the data it asks for again then draws it.
        assertEquals(CollectionChanged("$ORG/Sporlogg"), withTimeout(10_000) { saved.await() })
        model.onSelection(MapEventRefresh)
        app.di.instance<MapLayerSource>().layers.awaitFirst { layers -> layers.any { it.name == "Sporlogg" } }
    }

    @Test
    fun aSnoozeChoiceClosesTheSnoozeDialog(): Unit = runBlocking {
        val back = async(start = CoroutineStart.UNDISPATCHED) { app.di.instance<AuthSession>().backRequests.first() }
        app.di.instance<NoGoZonesSnoozeAlertRepository>().handleIntent(Snooze(SnoozeDuration.Snooze10min))
        withTimeout(10_000) { back.await() }
    }

    private companion object {
        const val ORG = "987654321"
        const val ORDER = "CO-2026-0141"
    }
}
