package no.callelor.feltlogger.features.settings.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import no.callelor.feltlogger.datasources.LauncherUpdate
import no.callelor.feltlogger.datasources.ConveyorUpdateDataSource
import no.callelor.feltlogger.datasources.LegacyLauncherUpdateDataSource
import no.callelor.feltlogger.datasources.flow.SettingsRepository as FlowSettingsRepository
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.library.machine.MachineRole
import no.callelor.library.core.common.LibraryCommonBase

class SettingsRepository(
    internal val loader: SettingsLoader,
    private val commonBase: LibraryCommonBase,
    private val jobSource: SkogdataJobSource2,
    private val flowSettings: FlowSettingsRepository,
    private val conveyorUpdates: ConveyorUpdateDataSource,
    private val launcherUpdates: LegacyLauncherUpdateDataSource,
) {
    fun observeRole(): Flow<MachineRole> = commonBase.observeMachineRole()

    /** The machine's settings the job menu is built with: the machine's role. */
    fun settingsFlow(): Flow<MachineRole> = observeRole()

    /**
     * Emits once each of the four sources has produced a value (the launcher update starts as
     * none), then rebuilds the whole DTO whenever any one of them changes.
     */
    fun observeSettings(): Flow<PlatformSettingsDto> = combine(
        commonBase.settingsFlow,
        flowSettings.getRouteGoThroughKotlinFlow(),
        conveyorUpdates.observeUpdates(),
        // The launcher check emits only when a newer launcher exists, else it ends empty: the list
        // starts without a launcher update, and a failed check leaves it so.
        launcherUpdates.observeUpdates().onStart<LauncherUpdate?> { emit(null) }.catch { emit(null) },
    ) { machine, light, conveyorState, launcherUpdate ->
        PlatformSettingsDto(
            loader.loadSettings(machine, light, conveyorState),
            loader.loadDisplayItems(machine),
            machine.machineRole == MachineRole.Forwarder,
            loader.loadStatus(launcherUpdate)
        )
    }
    /**
     * Settings events reach collectors only after passing through DeviationResult and its
     * SettingsCollector.
     */
    fun observeEvents(): Flow<SettingsEvent> = commonBase.observe().let(::DeviationResult)

    suspend fun setOrgNum(string: String) = commonBase.setOrgNum(string)
    suspend fun updateSettings(orgNum: String) = commonBase.updateSettings(orgNum)

    /**
     * The role is stored first, so the job source loads or saves settings with the new role
     * already in place.
     */
    suspend fun handleRole(role: MachineRole) {
        commonBase.setMachineRole(role)
        when (role) {
            MachineRole.Harvester -> jobSource.loadSettings()
            MachineRole.Forwarder -> jobSource.saveSettings()
            // NotSet only records the role and leaves job settings untouched.
            MachineRole.NotSet -> {}
        }
    }

    suspend fun setFlag(flag: Boolean) = commonBase.setFlag(flag)
    suspend fun triggerUpdate() = conveyorUpdates.triggerUpdateCheck()
}
