/*
 * Handles a failed remaining-tasks load by logging the throwable under the repository's log tag
 * and then emitting an ErrorState to the given collector, so downstream sees an error result.
 */
package no.callelor.feltlogger.features.job.remainingtasks

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.remainingtasks.ui.RemainingTasksUiModel
import no.callelor.service.ErrorMessages

internal class RemainingTasksErrorLambda(
    private val repository: RemainingTasksRepository
) {
    suspend operator fun invoke(
        collector: FlowCollector<ModelResult<RemainingTasksUiModel>>,
        e: Throwable
    ) {
        Logger.error(repository.logTag, "Failed to fetch remaining tasks", e)
        // The user-facing message comes from ErrorMessages for this throwable, and the throwable
        // itself is kept on the state for callers that need details.
        collector.emit(
            ErrorState(
                message = ErrorMessages.messageFor(throwable = e),
                throwable = e
            )
        )
    }
}
