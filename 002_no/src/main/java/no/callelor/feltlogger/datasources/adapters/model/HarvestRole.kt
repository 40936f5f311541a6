package no.callelor.feltlogger.datasources.adapters.model

/**
 * The machine role a job is worked with. value is the number stored in JobDb.role, whose column
 * default 0 is NotSet.
 */
enum class HarvestRole(val value: Long) {
    NotSet(0),
    Harvester(1),
    Forwarder(2),
}
