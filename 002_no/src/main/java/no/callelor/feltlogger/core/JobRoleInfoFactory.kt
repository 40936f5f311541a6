package no.callelor.feltlogger.core

import no.callelor.feltlogger.datasources.database.types.JobDbCurrentRole
import no.callelor.feltlogger.datasources.database.types.JobDbServiceType

/**
 * Maps the two columns of the role query into a GetRoleSelectedOrFromServiceType value, in select
 * order.
 */
internal val JobRoleInfoFactory: (role: JobDbCurrentRole, serviceType: JobDbServiceType) -> GetRoleSelectedOrFromServiceType =
    { role, serviceType -> GetRoleSelectedOrFromServiceType(
      role = role,
      serviceType = serviceType
      )
}
