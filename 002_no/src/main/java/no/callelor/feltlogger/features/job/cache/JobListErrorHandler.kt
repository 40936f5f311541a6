/*
 * Logs a job-list loading failure under the repository's tag, then emits an ErrorState built from
 * the throwable, so collectors receive an error result instead of the exception.
 */
package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.service.ErrorMessages
import no.callelor.feltlogger.features.job.model.ScreenState

internal suspend fun PickJobRepository.JobListErrorHandler(
    collector: FlowCollector<ModelResult<ScreenState>>, e: Throwable
) {
    Logger.error(tag, "Failed to load jobs list", e)
    collector.emit(ErrorState(ErrorMessages.from(e)))
}
