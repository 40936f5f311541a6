/*
 * Logs the throwable under the repository's name, then emits Unknown to the receiving collector.
 */
package no.callelor.feltlogger.features.job.status

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger

/**
 * Emits the <code>Unknown</code> state when an error occurs.
 */
private suspend fun FlowCollector<JobStatus>.emitUnknownStateOnError(
    repository: JobStatusRepository,
    throwable: Throwable
) {
    Logger.error(repository.repositoryName, "Failed to get job list status", throwable)
    emit(JobStatus.Unknown)
}
