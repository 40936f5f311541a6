/*
 * When online, asks the forestry system to refresh the orders for the current job's organisation
 * number. The online check comes first, then the current job is read once from its flow, and
 * without a job nothing is requested. Failures are swallowed, and only those that are not
 * cancellations and whose message lacks the no-internet text are logged.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.supervisorScope
import no.callelor.common.Logger
import no.callelor.library.feature.common.CancellationUtils

/**
 * 1. Get current job
 * 2. Update the current job.
 */
internal class JobSyncTask(
    private val jobMenuRepository: JobMenuRepository,
) {
    suspend fun run() = supervisorScope {
        try {
            if (!jobMenuRepository.featureStore.isOnline()) {
                Logger.info(jobMenuRepository.logTag, "No internet. Can't update job")
                return@supervisorScope
            }

            // first() takes only the flow's current value, and a null job ends the run after an
            // info log.
            val jobDb = jobMenuRepository.skogJobSource.currentJobFlow.first() ?: run {
                Logger.info(jobMenuRepository.logTag, "No job")
                return@supervisorScope
            }

            // Has the current job's orders fetched again from the forestry system.
            jobMenuRepository.skogJobSource.goClient.skogdataJobsRefresh(jobDb.orgNum)

            Logger.info(jobMenuRepository.logTag, "Job updated")
        } catch (e: java.lang.Exception) {
            if (!CancellationUtils.isCancellation(e)) {
                // A null message makes this comparison false as well, so exceptions without a
                // message are not logged.
                if (e.message?.contains("Empty response: no internet") == false) {
                    Logger.error(jobMenuRepository.logTag, "Failed to update job", e)
                }
            }
        }
    }
}
