/*
 * Turns a role and serviceType pair read from a job row into a GetRoleSelectedOrFromServiceType
 * value, passing both through unchanged.
 */
package no.callelor.feltlogger.core

import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus

internal val JobRoleInfoFactory: (role: HarvestRole, serviceType: DeviationStatus) -> GetRoleSelectedOrFromServiceType =
    { role, serviceType -> GetRoleSelectedOrFromServiceType(
      role = role,
      serviceType = serviceType
      )
}
