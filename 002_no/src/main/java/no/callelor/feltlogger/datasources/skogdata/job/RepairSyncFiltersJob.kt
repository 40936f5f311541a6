package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.ag
import kotlinx.coroutines.withContext
import no.callelor.common.Logger
import obfshim.*

/**
 * Sends the IDs of all active orders in the local database to the Go sync engine.
 */
internal suspend fun SkogdataJobSource2.repairSyncFiltersJob() {
    try {
        // The query runs on the dispatcher from ag.d(), off the caller's context.
        val allJobs = withContext(ag.d()) {
            jobRepository.getAllOrderIds().b()
        }
        Logger.info(
            tag = logTag,
            message = "RepairSyncFilters: sending ${allJobs.size} active order IDs to Go",
        )
        goClient.repairSyncFilters(allJobs)
        Logger.info(tag = logTag, message = "RepairSyncFilters: done")
    } catch (e: Exception) {
        Logger.error(tag = logTag, message = "RepairSyncFilters failed: ${e.message}")
    }
}
