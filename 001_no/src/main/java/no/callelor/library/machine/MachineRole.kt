package no.callelor.library.machine

/**
 * What the machine this program runs on does in the job.
 */
enum class MachineRole {
    NotSet,
    Harvester,
    Forwarder,
}
