/*
 * Turns machine-setup UI actions into serial-port, settings-repository and dialog calls, and
 * publishes one combined UI state. stateFlow combines feature flags, serial port status, the
 * repository's GNSS settings state and the locally edited port settings, and passes all four with
 * the loader to resolveSettings on every change. handleIntent is the write side. ValueChanged and
 * Reset update the shared state flow that feeds stateFlow. Save, Reset and Defaults act on the
 * port controller or repository, whose own flows then feed back into stateFlow.
 */
package no.callelor.feltlogger.features.settings.machine

import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.Logger
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.flags.source.FeatureSource
import no.callelor.feltlogger.cache.AutoSetMachineSettingsRepository
import no.callelor.feltlogger.features.settings.machine.loader.SettingsLoader
import no.callelor.feltlogger.features.settings.machine.setup.Save
import no.callelor.feltlogger.features.settings.machine.setup.ConnectToMachine
import no.callelor.feltlogger.features.settings.machine.setup.Defaults
import no.callelor.feltlogger.features.settings.machine.setup.Finish
import no.callelor.feltlogger.features.settings.machine.setup.MachineSetupAction
import no.callelor.feltlogger.features.settings.machine.setup.Reset
import no.callelor.feltlogger.features.settings.machine.setup.ValueChanged
import no.callelor.feltlogger.features.settings.machine.setup.MachineSerialGnssSettingUiModel
import no.callelor.library.serial.port.SerialPortController

class MachineSettingDataSource(
    private val gnssSettingsSource: SettingsLoader,
    private val serialPortController: SerialPortController,
    private val dialogController: AuthSession,
    private val statusReporter: ToastService,
    private val permissionProvider: AutoSetMachineSettingsRepository,
    featureSource: FeatureSource,
) {
    private val tag = "MachineSerialGNSSSettingRepository"

    /**
     * Holds the port name and baud typed so far. It is nullable so Reset can clear it, and
     * stateFlow maps null back to two empty fields. Because it starts with a value, combine does
     * not wait for a first edit before emitting.
     */
    private val state: MutableStateFlow<SerialPortSettings?> = MutableStateFlow(SerialPortSettings("", ""))
    val stateFlow: Flow<ModelResult<MachineSerialGnssSettingUiModel>> =
        combine(
            featureSource.observeFeatures(),
            serialPortController.observeStatus(),
            permissionProvider.state,
            state,
        ) { features, serialPortStatus, gnssSettings, portSettings ->
            resolveSettings(
                gnssSettingsSource,
                features,
                serialPortStatus,
                gnssSettings,
                portSettings ?: SerialPortSettings("", ""),
            )
        }.flowOn(ag.a())

    suspend fun handleIntent(intent: MachineSetupAction) {
        Logger.debug(tag, "Intent: $intent")
        // ConnectToMachine always throws IllegalStateException here, so callers must not send it
        // to this class; every other action suspends at most while emitting to state.
        when (intent) {
            is ConnectToMachine -> throw IllegalStateException("Only for Android app")

            Defaults -> {
                // A failed fetch shows the loader's auto-search-failed message and leaves the
                // state unchanged.
                val success = permissionProvider.fetchAndApplyGnssSettings()
                if (!success) {
                    val message = gnssSettingsSource.save()
                    statusReporter.showMessage(message)
                }
            }

            is Save -> {
                try {
                    // Both fields empty means the port should be closed
                    if (intent.portName.isEmpty() && intent.baud.isEmpty()) {
                        serialPortController.disconnect()
                    } else {
                        // A blank or non-numeric baud throws NumberFormatException here, for
                        // example port "COM1" with baud "" or "96OO". Connect is then skipped and
                        // an "Invalid baud" error is shown instead. An empty port with a valid
                        // baud such as "9600" still reaches connect.
                        val baud = intent.baud.toInt()
                        serialPortController.connect(intent.portName, baud)
                    }
                } catch (e: NumberFormatException) {
                    Logger.error(tag, "Failed to read baud", e)
                    statusReporter.showError("Invalid baud")
                }
            }

            is ValueChanged -> state.emit(SerialPortSettings(intent.portName, intent.baud))
            is Reset -> {
                // Emitting null resets the edited fields to empty through the fallback in
                // stateFlow, and the port is then disconnected.
                state.emit(null)
                serialPortController.disconnect()
            }
            Finish -> dialogController.close()
        }
    }
}
