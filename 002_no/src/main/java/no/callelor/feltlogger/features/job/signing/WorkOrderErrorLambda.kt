/*
 * Handles a failed work-order load by logging the cause under the repository's tag and emitting
 * one error result to the collector.
 */
package no.callelor.feltlogger.features.job.signing

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.action3.SignResult
import no.callelor.service.ApiException

internal class WorkOrderErrorLambda(
    private val repository: SignWorkOrderRepository,
): suspend (FlowCollector<ModelResult<SignResult>>, Throwable) -> Unit {
    override suspend operator fun invoke(c: FlowCollector<ModelResult<SignResult>>, cause: Throwable) {
        Logger.error(repository.tag, "Failed to load work order", cause)
        // Only an ApiException supplies an error state; any other throwable gives an ErrorState2
        // whose error state is null.
        c.emit(ErrorState2(errorState = (cause as? ApiException)?.errorState))
    }
}
