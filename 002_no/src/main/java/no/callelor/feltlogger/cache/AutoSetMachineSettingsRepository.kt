/*
 * Reads GNSS receiver and machine details from a device data source and pushes them into the
 * machine configuration. fetchAndApplyGnssSettings reports its progress through the state flow,
 * setting it to Ongoing and then back to Finished on every exit path, and returns whether a
 * receiver address was applied. applyMachineSettings sets the machine role and production
 * directory and does not touch the state flow. Both methods log and swallow exceptions, so callers
 * see a failure only as a false result or as settings left unchanged.
 */
package no.callelor.feltlogger.cache

import kotlinx.coroutines.flow.MutableStateFlow
import no.callelor.common.GnssReceiverSettings
import no.callelor.common.Logger
import no.callelor.common.MachineSettings
import no.callelor.common.MachineType
import no.callelor.feltlogger.datasources.DeviceDataSource
import no.callelor.library.machine.MachineRole
import no.callelor.library.core.common.LibraryCommonBase

class AutoSetMachineSettingsRepository(
    private val machineConfigurator: LibraryCommonBase,
    private val gnssSettingsSource: DeviceDataSource,
) {
    private val logTag = "AutoSetMachineSettingsCommonRepository"
    /**
     * Starts as Finished, so collectors see the idle state until a GNSS search begins.
     */
    val state: MutableStateFlow<AutoSetStatus> = MutableStateFlow(AutoSetStatus.Finished)

    suspend fun fetchAndApplyGnssSettings(): Boolean {
        try {
            state.emit(AutoSetStatus.Ongoing)
            val response: GnssReceiverSettings = gnssSettingsSource.searchGNSSReceiver()
            Logger.info(logTag, "GNSS receiver settings found: $response")

            // An empty address counts as no receiver found: the method falls through to Finished
            // and returns false without changing the configuration.
            if (response.address.isNotEmpty()) {
                Logger.info(logTag, "Setting machine GNSS settings: $response")
                machineConfigurator.setGnssReceiver(response.address, response.port)
                state.emit(AutoSetStatus.Finished)
                return true
            }
        } catch (e: Exception) {
            Logger.error(logTag, "Failed to find machine settings", e)
        }
        state.emit(AutoSetStatus.Finished)
        return false
    }

    suspend fun applyMachineSettings() {
        try {
            val response: MachineSettings = gnssSettingsSource.getMachineInfo()
            Logger.info(logTag, "Machine settings found: $response")

            when (response.machineType) {
                MachineType.MACHINE_HARVESTER -> {
                    Logger.info(logTag, "Setting machine as harvester")
                    machineConfigurator.setMachineRole(MachineRole.Harvester)
                }

                MachineType.MACHINE_FORWARDER -> {
                    Logger.info(logTag, "Setting machine as forwarder")
                    machineConfigurator.setMachineRole(MachineRole.Forwarder)
                }

                MachineType.MACHINE_UNKNOWN -> {
                    // No machine role set
                }
            }

            // A blank directory, such as one of only spaces, leaves the current production
            // directory untouched; the role above is applied either way.
            if (response.productionDirectory.isNotBlank()) {
                Logger.info(logTag, "Setting machine production directory: ${response.productionDirectory}")
                machineConfigurator.setProductionDirectory(response.productionDirectory)
            }
        } catch (e: Exception) {
            Logger.error(logTag, "Failed to find machine settings", e)
        }
    }
}
