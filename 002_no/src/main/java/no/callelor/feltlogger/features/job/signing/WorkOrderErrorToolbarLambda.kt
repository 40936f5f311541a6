/*
 * Logs a failed work-order load under the repository's tag, then emits one error result that also
 * carries the toolbar title.
 */
package no.callelor.feltlogger.features.job.signing

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.action3.SignResult
import no.callelor.service.ApiException

internal class WorkOrderErrorToolbarLambda(
    private val repository: SignWorkOrderRepository,
    private val toolbarTitle: String,
): suspend (FlowCollector<ModelResult<SignResult>>, Throwable) -> Unit {
    override suspend operator fun invoke(c: FlowCollector<ModelResult<SignResult>>, cause: Throwable) {
        Logger.error(repository.tag, "Failed to load work order", cause)
        // An ApiException supplies the error state; any other throwable leaves it null, but the
        // title is always set.
        c.emit(ErrorState2(errorState = (cause as? ApiException)?.errorState, title = toolbarTitle))
    }
}
