package no.callelor.library.config.machine

import no.callelor.library.config.machine.gnss.GnssConnection
import no.callelor.library.config.machine.gnss.NoGnssConnection
import no.callelor.library.machine.MachineRole

/**
 * The machine's settings as the platform settings store keeps them.
 */
data class MachineSettings(
    val machineRole: MachineRole = MachineRole.NotSet,
    val productionDir: String? = null,
    val jobAttachmentDir: String? = null,
    val fullscreen: Boolean = false,
    val gnssConnection: GnssConnection = NoGnssConnection,
)
