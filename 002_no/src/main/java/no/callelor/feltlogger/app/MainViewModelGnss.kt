package no.callelor.feltlogger.app

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import no.callelor.common.Logger
import no.callelor.common.model.location.ElevationUpdate
import no.callelor.common.model.location.FailureReason
import no.callelor.common.model.location.PositionFailure
import no.callelor.common.model.location.WaitingState
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.position.provider.PositionProvider
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import no.callelor.library.config.machine.gnss.GnssConnection
import no.callelor.library.config.machine.gnss.NoGnssConnection
import no.callelor.library.config.machine.gnss.SerialGnssConnection
import no.callelor.library.core.common.LibraryCommonBase
import no.callelor.library.serial.connection.state.ErrorOutcome

// The main view model's parts under the names its GNSS routines (GnssInitRoutine, GoReadyWaiter,
// GnssStatusHandler, GnssWatchdog, GnssRestarter) call them by.

internal fun MainViewModel.getInitState(): GoInitializer = initState
internal fun MainViewModel.getContext(): LocalizedMessages = context
internal fun MainViewModel.getConfig(): ToastService = config
internal fun MainViewModel.getCounter(): AtomicLong = counter
internal fun MainViewModel.getMachineId(): String? = machineId
internal fun MainViewModel.setMachineId(value: String?) {
    machineId = value
}
internal fun MainViewModel.getStatusTracker(): GnssStatusTracker = statusTracker
internal fun MainViewModel.getTimer(): MachineGnssReceiver = MachineGnssReceiver(timer, startupState)

/** A GNSS status that is no fault (no fix yet) shows as an information toast. */
internal fun ToastService.showStatus(message: String) = showInfo(message)

/** True once the native side has started. */
internal fun GoInitializer.readyFlow(): Flow<Boolean> = initFlow

/**
 * The machine's GNSS receiver as set in the machine settings, started and stopped through the
 * native side.
 */
internal class MachineGnssReceiver(
    private val settings: LibraryCommonBase,
    private val bridge: GoNativeBridge,
) {
    /** The receiver the machine settings name, each time it changes. */
    fun observe(): Flow<GnssConnection> = settings.settingsFlow.map { it.gnssConnection }.distinctUntilChanged()

    /** Stops the receiver and starts it again on [portName] at [baudRate]. */
    fun restart(portName: String, baudRate: Int) {
        bridge.stopGnssReceiver()
        bridge.startGnssReceiver(portName, baudRate)
    }

    fun stop() = bridge.stopGnssReceiver()
}

/**
 * Turns the receiver setting into the machine's positions: with a serial receiver it is started
 * (waiting for its first fix), a watchdog restarts it when it falls silent, and each location it
 * sends becomes a position record; with no receiver it is stopped and the failure is missing
 * settings. A new setting cancels the last.
 */
internal fun MainViewModel.gnssTimerTransform(): suspend FlowCollector<ElevationUpdate>.(GnssConnection) -> Unit = { connection ->
    val receiver = getTimer()
    when (connection) {
        is SerialGnssConnection -> coroutineScope {
            Logger.info(tag, "Starting GNSS receiver on ${connection.port}@${connection.baudRate}")
            receiver.restart(connection.port, connection.baudRate)
            emit(WaitingState)
            val lastEventAtMs = AtomicLong(System.currentTimeMillis())
            launch(block = getGnssWatchdog(this@gnssTimerTransform, lastEventAtMs, ErrorOutcome(connection.port, connection.baudRate)))
            startupConfig.locations.collect { location ->
                lastEventAtMs.set(System.currentTimeMillis())
                emit(toLocationRecord(location))
            }
        }
        NoGnssConnection -> {
            Logger.info(tag, "No GNSS receiver set")
            receiver.stop()
            emit(PositionFailure(FailureReason.MissingSettings))
        }
    }
}

/**
 * The last position update from the machine's receiver, and whether it has a fix: a change
 * between a fix and a failure is logged. The main view model reports each update here; as the
 * [PositionProvider] it hands them on to tracking (the latest first to a new collector).
 */
class GnssStatusTracker : PositionProvider {
    private val latestUpdate = MutableStateFlow<ElevationUpdate?>(null)
    val latest: StateFlow<ElevationUpdate?> = latestUpdate.asStateFlow()

    fun report(update: ElevationUpdate) {
        val failedBefore = latestUpdate.value is PositionFailure
        latestUpdate.value = update
        val failedNow = update is PositionFailure
        if (failedBefore != failedNow) {
            Logger.info("GnssStatusTracker", if (failedNow) "Machine position lost: $update" else "Machine position found")
        }
    }

    override fun positions(): Flow<ElevationUpdate> = latest.filterNotNull()
}
