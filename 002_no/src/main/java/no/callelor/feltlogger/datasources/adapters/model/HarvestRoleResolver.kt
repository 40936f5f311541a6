package no.callelor.feltlogger.datasources.adapters.model

import no.callelor.feltlogger.core.JobDb

fun JobDb.resolveHarvestRole(): HarvestRole = combineRoles(role, serviceType)

/**
 * An explicit role always wins; only NotSet is derived from the status, and ProducedAndForwarded
 * leaves it NotSet.
 */
internal fun combineRoles(harvestRole: HarvestRole, status: DeviationStatus): HarvestRole =
    when {
        harvestRole == HarvestRole.NotSet -> when (status) {
            DeviationStatus.Produced -> HarvestRole.Harvester
            DeviationStatus.Forwarded -> HarvestRole.Forwarder
            DeviationStatus.ProducedAndForwarded -> HarvestRole.NotSet
        }
        else -> harvestRole
    }

internal fun JobDb.isHarvester(): Boolean = resolveHarvestRole() == HarvestRole.Harvester

/** The same rules for callers that name them through the resolver. */
object HarvestRoleResolver {
    fun resolveHarvestRole(job: JobDb): HarvestRole = job.resolveHarvestRole()

    /** The role the user selected, else the one the service type implies. */
    fun resolve(selected: HarvestRole, detected: DeviationStatus): HarvestRole = combineRoles(selected, detected)

    fun isHarvester(job: JobDb): Boolean = job.isHarvester()

    /** Whether the job is done in the harvester role (the title and files are the harvester's). */
    fun hasHarvestRole(job: JobDb): Boolean = job.isHarvester()
}
