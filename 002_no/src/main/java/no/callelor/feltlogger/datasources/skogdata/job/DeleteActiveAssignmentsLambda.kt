/*
 * Removes all active assignments for one organization: it reads the organization's jobs, deletes
 * them from the repository and the cache, deletes the client folder found from the first job, and
 * asks goClient to remove each job's order.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import no.callelor.common.Logger
import no.callelor.feltlogger.datasources.files.toClientMinimal
import no.callelor.feltlogger.datasources.files.toJobMinimal
import obfshim.*

internal suspend fun SkogdataJobSource2.deleteActiveAssignments(organizationNumber: String){
    Logger.info(tag = logTag, message = "Delete all active assignments for: $organizationNumber")
    // The jobs are read before the deletes so that the folder and order cleanup below still has
    // them.
    jobRepository.getJobsByOrgNum(organizationNumber).b().let { jobs ->
        jobRepository.deleteByOrgNum(organizationNumber)
        cache.deleteByOrgNum(organizationNumber)
        jobs.let { nonNullJobs ->
            // The client's files are resolved from the first job only
            if (nonNullJobs.isNotEmpty()) {
                fileStore.deleteClientFolder(
                    nonNullJobs.first().toJobMinimal().toClientMinimal()
                )
            }
            nonNullJobs.forEach { jobDb ->
                goClient.removeOrder(
                    orderId = jobDb.orderId,
                    orgNum = jobDb.orgNum
                )
            }
        }
    }
    Logger.info(tag = logTag, message = "Delete all active assignments FINISHED for: $organizationNumber")
}
