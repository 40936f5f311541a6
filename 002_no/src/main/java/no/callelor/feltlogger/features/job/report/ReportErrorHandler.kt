/*
 * Handles a failed report fetch: logs it under the repository's tag, then emits an ErrorState2
 * into the job-state flow.
 */
package no.callelor.feltlogger.features.job.report

import no.callelor.common.Logger
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.action2.JobState
import no.callelor.service.ErrorMessages
import kotlinx.coroutines.flow.FlowCollector

internal class ReportErrorHandler(
    private val repository: ShowVolumeRepository
) {
    suspend fun handle(flow: FlowCollector<ModelResult<JobState>>, e: Throwable) {
        Logger.error(repository.tag, "Failed to get report", e)

        // The throwable becomes a state value with a readable message and is not rethrown.
        flow.emit(ErrorState2(message = ErrorMessages.describe(e), cause = e))
    }
}
