/*
 * Logs a failure to load the job menu and emits it downstream as an ErrorState that pairs a
 * user-facing message from ErrorMessages with the original throwable.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.service.ErrorMessages
import no.callelor.error.ServiceException
import no.callelor.feltlogger.features.job.action.JobDetail

class JobMenuErrorHandler(private val repo: JobMenuRepository) {
    suspend operator fun FlowCollector<ModelResult<JobDetail>>.invoke(cause: Throwable) {
        // The type is only known for a ServiceException; any other throwable logs it as null.
        Logger.error(repo.logTag, "Failed to load job menu: Type: '${ (cause as? ServiceException)?.type }'", cause)

        val uiMessage = ErrorMessages.forThrowable(cause)

        emit(
            ErrorState(
                message = uiMessage,
                throwable = cause
            )
        )
    }
}
