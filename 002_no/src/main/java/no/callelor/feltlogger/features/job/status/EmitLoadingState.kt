/*
 * Sends one Loading status to the receiving collector.
 */
package no.callelor.feltlogger.features.job.status

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits initial loading state.
 */
private suspend fun FlowCollector<JobStatus>.emitLoadingState() {
    emit(JobStatus.Loading)
}
