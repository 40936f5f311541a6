package no.callelor.library.core.common

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.feltlogger.AppInfo
import no.callelor.feltlogger.features.settings.settings.DirSetState
import no.callelor.feltlogger.features.settings.settings.NotSetState
import no.callelor.feltlogger.features.settings.settings.SettingsEvent
import no.callelor.library.config.machine.MachineSettings
import no.callelor.library.config.machine.gnss.NoGnssConnection
import no.callelor.library.config.machine.gnss.SerialGnssConnection
import no.callelor.library.machine.MachineRole
import no.callelor.library.serial.connection.state.ErrorOutcome
import no.callelor.library.serial.connection.state.Outcome
import no.callelor.library.serial.connection.state.Unknown
import no.callelor.library.serial.port.SerialPortController
import no.callelor.library.store.core.LocationTracker

/**
 * The platform settings of this machine (role, production directory, job attachment directory,
 * GNSS receiver, organisation number, full screen), kept in the platform settings DataStore
 * [dataSource]. Every value is read back from the store, so a new instance over the same file
 * sees what an earlier one saved. As the [SerialPortController] it sets the serial port the GNSS
 * receiver is read from (the program starts the receiver on the port set here). As the
 * [LocationTracker] it tells where the production files are written.
 */
class LibraryCommonBase(
    private val dataSource: DataStore<Preferences>,
    private val dataSourceRegistry: DataSourceRegistry,
) : SerialPortController, LocationTracker {
    private val machineRoleKey = stringPreferencesKey("machine_role")
    private val productionDirKey = stringPreferencesKey("production_directory")
    private val jobAttachmentDirKey = stringPreferencesKey("job_attachment_directory")
    private val fullscreenKey = booleanPreferencesKey("fullscreen")
    private val gnssAddressKey = stringPreferencesKey("gnss_receiver_address")
    private val gnssPortKey = intPreferencesKey("gnss_receiver_port")
    private val orgNumKey = stringPreferencesKey("org_num")

    val settingsFlow: Flow<MachineSettings> = dataSource.data.map { it.toMachineSettings() }.distinctUntilChanged()

    /** The production directory, null while none is set. */
    fun observe(): Flow<String?> = settingsFlow.map { it.productionDir }.distinctUntilChanged()

    /** Emits the production directory each time it is set or changed. */
    fun updates(): Flow<String?> = observe()

    /** Where the machine writes its production files, as the auto report follows it. */
    override fun productionDirectory(): Flow<String?> = observe()

    /** The folder the job files are kept in, null for the program's default. */
    fun storagePathFlow(): Flow<String?> = settingsFlow.map { it.jobAttachmentDir }.distinctUntilChanged()

    fun observeMachineRole(): Flow<MachineRole> = settingsFlow.map { it.machineRole }.distinctUntilChanged()

    fun observeOrgNum(): Flow<String> = dataSource.data.map { it[orgNumKey] ?: "" }.distinctUntilChanged()

    /** The production directory as a settings event: set to a folder, or not set. */
    fun observeDirectory(): Flow<SettingsEvent> =
        observe().map { dir -> if (dir.isNullOrBlank()) NotSetState else DirSetState(dir) }

    suspend fun setOrgNum(orgNum: String) {
        dataSource.edit { it[orgNumKey] = orgNum }
    }

    /**
     * A new organisation: stores its number and clears the machine's role, so it is chosen again
     * for that organisation.
     */
    suspend fun updateSettings(orgNum: String) {
        dataSource.edit {
            if (it[orgNumKey] != orgNum) {
                it[orgNumKey] = orgNum
                it.remove(machineRoleKey)
            }
        }
    }

    suspend fun setMachineRole(role: MachineRole) {
        dataSource.edit { it[machineRoleKey] = role.name }
    }

    /**
     * Full screen on or off: kept as the marker file the program's start looks for
     * (startFullscreenOn.setting in the app's folder); storing the flag as well has the settings read it again.
     */
    suspend fun setFlag(flag: Boolean) {
        if (flag) fullscreenMarker.apply { parentFile?.mkdirs() }.createNewFile() else fullscreenMarker.delete()
        dataSource.edit { it[fullscreenKey] = flag }
    }

    private val fullscreenMarker: File
        get() = File(System.getProperty("user.home"), "." + AppInfo.appDirectoryName() + File.separator + "startFullscreenOn.setting")

    suspend fun setGnssReceiver(address: String, port: Int) {
        dataSource.edit {
            it[gnssAddressKey] = address
            it[gnssPortKey] = port
        }
    }

    suspend fun setProductionDirectory(directory: String) {
        dataSourceRegistry.ensureDirectory(directory)
        dataSource.edit { it[productionDirKey] = directory }
    }

    suspend fun setJobAttachmentDirectory(directory: String) {
        dataSourceRegistry.ensureDirectory(directory)
        dataSource.edit { it[jobAttachmentDirKey] = directory }
    }

    override suspend fun connect(portName: String, baud: Int) = setGnssReceiver(portName, baud)

    override suspend fun disconnect() {
        dataSource.edit {
            it.remove(gnssAddressKey)
            it.remove(gnssPortKey)
        }
    }

    /**
     * A set serial receiver is the outcome for its port and baud (the receiver settings the GNSS
     * watchdog restarts on, and the setup screen shows); none set is Unknown.
     */
    override fun observeStatus(): Flow<Outcome> = settingsFlow.map { settings ->
        val connection = settings.gnssConnection
        if (connection is SerialGnssConnection) ErrorOutcome(connection.port, connection.baudRate) else Unknown
    }.distinctUntilChanged()

    private fun Preferences.toMachineSettings(): MachineSettings {
        val address = this[gnssAddressKey]
        return MachineSettings(
            machineRole = this[machineRoleKey]?.let { name -> MachineRole.entries.firstOrNull { it.name == name } }
                ?: MachineRole.NotSet,
            productionDir = this[productionDirKey],
            jobAttachmentDir = this[jobAttachmentDirKey],
            fullscreen = fullscreenMarker.exists(),
            gnssConnection = if (address.isNullOrEmpty()) NoGnssConnection
            else SerialGnssConnection(port = address, baudRate = this[gnssPortKey] ?: 0),
        )
    }
}
