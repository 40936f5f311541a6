package no.callelor.feltlogger.features.job.status

import no.callelor.common.OrderStatusResponse
import no.callelor.common.ProductionFlags
import no.callelor.common.model.Result2

/**
 * Resolves job state from job metadata and status response.
 */
private fun JobStatusRepository.resolveJobState(
    jobDbSlim: JobDbSlim?,
    inventoryStatus: Result2<out ProductionFlags>,
    skogdataStatus: OrderStatusResponse
): JobStatus = resolveStatus(jobDbSlim, inventoryStatus, skogdataStatus)
