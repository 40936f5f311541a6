/*
 * Turns a failure in the key figures stream into a log entry plus an ExceptionState item, so
 * collectors receive the failure as data rather than as an exception.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ExceptionState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresDetailUiModel
import no.callelor.service.messageFor

/**
 * Log errors and pass them down stream
 */
internal class KeyFiguresErrorHandler(
    private val viewModel: KeyFiguresDetailViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<ModelResult<KeyFiguresDetailUiModel>>,
        error: Throwable
    ) {
        Logger.error(viewModel.logTag, "Failed to fetch keyfigures", error)
        val stateMessage = messageFor(error)
        // The state carries both the readable message and the original throwable; if emit itself
        // throws, that exception leaves this handler.
        collector.emit(ExceptionState(stateMessage, throwable = error))
    }
}
