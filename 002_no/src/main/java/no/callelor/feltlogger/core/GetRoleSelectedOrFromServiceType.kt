/*
 * Pairs a HarvestRole with a DeviationStatus, the same types JobDb uses for role and serviceType.
 */
package no.callelor.feltlogger.core

import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole

data class GetRoleSelectedOrFromServiceType(
    val role: HarvestRole,
    val serviceType: DeviationStatus,
)
