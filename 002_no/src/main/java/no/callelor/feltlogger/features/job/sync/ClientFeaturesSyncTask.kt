/*
 * Refreshes the client feature cache only when the feature store reports the device online, then
 * logs the result under the repository's tag. Any Exception from the refresh is caught here rather
 * than passed to the caller.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.supervisorScope
import no.callelor.common.Logger
import no.callelor.library.feature.common.CancellationUtils

internal class ClientFeaturesSyncTask(
    private val jobMenuRepository: JobMenuRepository,
) {
    suspend fun run() = supervisorScope {
        try {
            if (!jobMenuRepository.featureStore.isOnline()) {
                Logger.info(jobMenuRepository.logTag, "No internet. Can't update client features")
                return@supervisorScope
            }

            jobMenuRepository.cacheRepository.refresh()

            Logger.info(jobMenuRepository.logTag, "Client features updated")
        } catch (e: java.lang.Exception) {
            // Cancellations are not logged as errors, so a stopped coroutine leaves no failure
            // entry.
            if (!CancellationUtils.isCancellation(e)) {
                Logger.error(jobMenuRepository.logTag, "Failed to update client features", e)
            }
        }
    }
}
