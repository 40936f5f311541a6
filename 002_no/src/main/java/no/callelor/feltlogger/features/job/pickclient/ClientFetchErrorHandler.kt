package no.callelor.feltlogger.features.job.pickclient

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.service.ErrorMessages
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.pickclient.ui.model.PickClientUiModel as PickClientItem

// Logs the failure and emits an error state, falling back to the repository's message when the error has none.
internal class ClientFetchErrorHandler(
    private val repository: PickClientRepository,
) {
    suspend fun handle(collector: FlowCollector<ModelResult<out PickClientItem>>, e: Throwable) {
        Logger.e(repository.tag, "Failed to fetch clients", e)
        // A null from ErrorMessages.userError means the error carries no user-facing text, so the
        // repository's fetch-clients message is shown instead.
        val screenMessage =
            ErrorMessages.userError(e) ?: repository.formEngine.fetchOrgNum()
        // Emitting into the collector makes the failure an item of the flow, so the screen shows
        // an error state instead of the flow ending with an exception.
        collector.emit(ErrorState(message = screenMessage))
    }
}
