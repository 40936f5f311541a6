/*
 * Handles a failed measurement list fetch by logging the throwable under the repository's tag and
 * then emitting an empty error state to the collector.
 */
package no.callelor.feltlogger.features.job.measurementticket.list

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.measurementticket.list.intent.MeasurementListUiModel

/**
 * Logs a failed fetch and emits an empty error state.
 */
class MeasurementListErrorLambda(
    private val repository: MeasurementListRepository
) : suspend (FlowCollector<ModelResult<MeasurementListUiModel>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ModelResult<MeasurementListUiModel>>,
        it: Throwable
    ) {
        // Logging comes first, so the failure is recorded even if the emit below throws or is
        // cancelled.
        Logger.error(repository.tag, "Failed to fetch measurement list", it)
        // Built with default arguments, so this error state has no message, title or subtitle.
        collector.emit(ErrorState2())
    }
}
