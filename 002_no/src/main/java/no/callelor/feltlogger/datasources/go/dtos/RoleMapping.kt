/*
 * Maps each HarvestRole value to an OrganizationRole: Harvester to HarvesterRole, Forwarder to
 * ForwarderRole, NotSet to NotSetRole.
 */
package no.callelor.feltlogger.datasources.go.dtos

import no.callelor.feltlogger.datasources.adapters.model.HarvestRole

fun HarvestRole.toRole(): OrganizationRole {
    // This when is used as an expression and has no else branch, so a new HarvestRole value stops
    // compilation until it is mapped here.
    return when (this) {
        HarvestRole.Harvester -> HarvesterRole
        HarvestRole.Forwarder -> ForwarderRole
        HarvestRole.NotSet -> NotSetRole
    }
}
