/*
 * Drives location tracking: start() opens a fresh coroutine scope and launches collectors that
 * feed current position fixes into the tracking session, log session status, and shut the service
 * down once the session reports a stopped track. Each fix goes through handlePosition. When
 * smoothing is on and a track is active, the fix is smoothed through the session. Both smoothed
 * and raw coordinates are then recorded, and the no-go zone alarm is raised or cleared from the
 * returned warning level. The shouldNotify flag, shared by start() and handlePosition, limits the
 * alarm notice to one per excursion above the threshold. stop() clears the alarm and cancels the
 * scope one second later.
 */
package no.callelor.feltlogger.tracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import no.callelor.common.Logger
import no.callelor.common.model.location.FailureReason
import no.callelor.common.model.location.Position
import no.callelor.common.model.location.PositionFailure
import no.callelor.common.model.location.PositionFix
import no.callelor.common.model.location.PositionSource
import no.callelor.common.model.location.WaitingState
import no.callelor.common.model.session.AuthSession
import no.callelor.feature.position.provider.PositionProvider
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.features.destination.AlarmWarning
import no.callelor.feltlogger.notify.TrackingNotifier
import no.callelor.feltlogger.tracking.Location
import no.callelor.feltlogger.tracking.StopReason
import no.callelor.feltlogger.tracking.TrackLocation
import no.callelor.feltlogger.tracking.TrackingSession
import no.callelor.feltlogger.tracking.toFixCoordinate
import no.callelor.library.startup.AppInitializer
import no.callelor.library.feature.common.controller.FeatureController

class TrackerService(
  private val trackingRepository: PositionProvider,
  private val preferences: AppInitializer,
  private val trackingRepository2: TrackingSession,
  private val stateHolder: TrackingNotifier,
  private val dataSource: SettingsRepository,
  private val featureController: FeatureController,
  internal val notifier: AuthSession
) {

  internal val logTag = "TrackerService"
  
  /**
   * Replaced on every start(); it stays non-null after stop() cancels it, so later launches into
   * it do nothing.
   */
  private var scope: CoroutineScope? = null

  /** The session the positions are recorded into. */
  internal val trackingSession: TrackingSession get() = trackingRepository2

  /** The notices shown to the user when tracking starts, stops or lacks permission. */
  internal val trackingNotifier: TrackingNotifier get() = stateHolder

  /** The scope of the running collectors; null before the first start. */
  internal val injects: CoroutineScope? get() = scope

  fun startTracking() = start()
  /**
   * True while the alarm notice may be sent; cleared after one send and re-armed only when the
   * warning level falls back to 0.9 or below while snooze is off.
   */
  private var shouldNotify: Boolean = true


  fun start() {
    // Drops any alarm still shown from a previous run.
    featureController.clear()

    // Cancels the collectors of an earlier start so a second call does not run them twice.
    scope?.cancel()
    // SupervisorJob keeps one failing collector from cancelling its siblings.
    scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    Logger.v(tag = logTag, message = "START TrackerService $scope")

    Logger.v(tag = logTag, message = "Start tracking")
    scope?.launch {
      trackingRepository.positions()
        .collectLatest {
          when (it) {
            is PositionFix -> {
              // Fixes from any other source are ignored.
              if (it.source == PositionSource.Current) {
                handlePosition(it.position)
              }
            }

            is WaitingState -> {
              Logger.v(tag = logTag, message = "Waiting for position")
            }
            is PositionFailure -> {
              Logger.v(tag = logTag, message = "Position failed")
              when (it.reason) {
                FailureReason.MissingPermission -> {
                  // Other failure reasons are only logged.
                  trackingRepository2.stopTracking(StopReason.MissingPermission)
                }

                else -> {}
              }
            }
          }
        }
    }

    scope?.launch {
      trackingRepository2.startTracking(
        notification = stateHolder
      ).collect { statusEvent ->
        Logger.v(tag = logTag, message = "State update $statusEvent")
      }
    }

    scope?.launch {
      trackingRepository2.trackingStopped
        .collect { stopTracking ->
          Logger.v(tag = logTag, message = "State update $stopTracking")

          // True means the session ended a track; stop() then tears this service down from inside
          // its own scope.
          if (stopTracking) {
            Logger.v(
              tag = logTag,
              message = "A track has stopped, capture additional events"
            )
            stop()
          } else {
            Logger.v(tag = logTag, message = "A track has started")
          }
        }
    }

    scope?.launch {
      trackingRepository2.status
        .collectLatest { currentStatus ->

          Logger.v(tag = logTag, message = "State update $currentStatus")
        }
    }

    // Re-arms the alarm notice for the new run.
    shouldNotify = true
  }

  private suspend fun handlePosition(position: Position) {
    val smoothLocation: Location
    var warnLevel = 0.0
    var warnMessage = ""
    // Smooth the position only when smoothing is enabled and a track is active
    if (dataSource.isSmoothingActive() && trackingRepository2.hasActiveTrack()) {
      // The session returns the smoothed coordinates with a warning level and message; without
      // smoothing the level stays 0.0, so no alarm can fire.
      val smoothed = trackingRepository2.forwardLocation(
        time = position.time,
        longitude = position.longitude,
        latitude = position.latitude,
        altitude = position.altitude,
        accuracy = position.accuracy,
        speed = position.speed,
        bearing = position.bearing,
        verticalAccuracy = position.verticalAccuracy,
        speedAccuracy = position.speedAccuracy,
        bearingAccuracy = position.bearingAccuracy
      )
      warnLevel = smoothed.warningLevel
      warnMessage = smoothed.warningMessage
      smoothLocation = Location(latitude = smoothed.latitude, longitude = smoothed.longitude)
    } else {
      smoothLocation = Location(latitude = position.latitude, longitude = position.longitude)
    }
    // Keeps both the smoothed and the raw coordinates of the fix.
    val location = TrackLocation(
      location = smoothLocation,
      locationUnfiltered = Location(latitude = position.latitude, longitude = position.longitude)
    )
    val deviceCoordinate = position.toFixCoordinate()
    val speed = position.speed
    trackingRepository2.onLocationPoint(
      location = location,
      smoothed = deviceCoordinate,
      positionSpeed = speed,
      soe = warnLevel,
      soeDesc = warnMessage
    )
    // Example with snooze off: levels 0.95, 0.97, 0.5 send one notice on the first, only show the
    // alarm on the second, and re-arm and clear on the third. While snoozed, the alarm is still
    // shown with the snooze flag but no notice goes out.
    if (warnLevel > 0.9 && dataSource.isAlertNoGoZonesOn()) {
      val shouldSnooze = dataSource.isAlertSnoozeActive()
    if (!shouldSnooze && shouldNotify) {
    shouldNotify = false
    notifier.send(AlarmWarning)
    }
      featureController.show("alarm", shouldSnooze)
    } else {
      // While snoozed, a drop below the threshold does not re-arm the notice.
      if (!dataSource.isAlertSnoozeActive()) {
      shouldNotify = true
      }
      featureController.clear()
  }
  }

  internal fun stop() {
    Logger.v(tag = logTag, message = "Stop tracking")

    featureController.clear()

    // shutdown the scope
    scope?.launch {
      delay(1000)
      scope?.cancel()
    }
  }
}
