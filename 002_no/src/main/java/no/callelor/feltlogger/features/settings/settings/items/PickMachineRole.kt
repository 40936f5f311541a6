package no.callelor.feltlogger.features.settings.settings.items

import no.callelor.library.machine.MachineRole

/**
 * Switch app to a given machine type
 */
data class PickMachineRole(val machineType: MachineRole) : SettingsAction() {
    /** The role picked: [machineType]. */
    val role: MachineRole get() = machineType
}
