package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.WorkOrderService
import org.kodein.type.TypeReference

/**
 * A runtime-retained type token for WorkOrderService, used by Kodein lookups.
 */
class WorkOrderServiceType : TypeReference<WorkOrderService>()
