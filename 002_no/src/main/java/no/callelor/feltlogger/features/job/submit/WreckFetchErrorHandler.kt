/*
 * Handles a failed wreck-and-downgrade fetch by first logging the throwable under the repository's
 * tag. It then emits a FailureState carrying a message from ErrorMessages and the throwable
 * itself.
 */
package no.callelor.feltlogger.features.job.submit

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.FailureState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.wreckanddowngrade.WreckAndDowngradePerAssortmentUiModel
import no.callelor.service.ErrorMessages

internal suspend fun wreckFetchErrorHandler(
    collector: FlowCollector<ModelResult<WreckAndDowngradePerAssortmentUiModel>>,
    owner: WreckAndDowngradeRepository,
    t: Throwable
) {
    Logger.logError(owner.tag, "Failed to fetch wreck and downgrade", t)
    // Collectors receive the failure as a value; this function does not rethrow it.
    collector.emit(FailureState(ErrorMessages.messageFor(t), throwable = t))
}
