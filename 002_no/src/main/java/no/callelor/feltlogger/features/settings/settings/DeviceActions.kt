package no.callelor.feltlogger.features.settings.settings

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import no.callelor.feltlogger.datasources.flow.SettingsRepository as FlowSettingsRepository
import no.callelor.library.core.common.LibraryCommonBase
import no.callelor.library.machine.MachineRole

/**
 * The machine's own settings the settings screen changes: its folders, role, name and number, the
 * full-screen start and the program update.
 */
class DeviceActions(
    private val commonBase: LibraryCommonBase,
    private val platformSettings: SettingsRepository,
    private val flowSettings: FlowSettingsRepository,
) {
    private val machineName = stringPreferencesKey("machine_name")
    private val machineNumber = stringPreferencesKey("machine_number")

    suspend fun setProductionDirectory(directory: String) = commonBase.setProductionDirectory(directory)

    suspend fun setJobAttachmentDirectory(directory: String) = commonBase.setJobAttachmentDirectory(directory)

    /** The role is stored, then the job settings are loaded or saved for it. */
    suspend fun setMachineRole(role: MachineRole) = platformSettings.handleRole(role)

    suspend fun setMachineName(name: String) {
        flowSettings.getDataStore().edit { it[machineName] = name.trim() }
    }

    suspend fun setMachineNumber(number: String) {
        flowSettings.getDataStore().edit { it[machineNumber] = number.trim() }
    }

    /** Looks for a newer program; a failed check throws. */
    suspend fun update() = platformSettings.triggerUpdate()

    /** Whether the program starts in full screen. */
    suspend fun setAutoStart(enabled: Boolean) = platformSettings.setFlag(enabled)
}
