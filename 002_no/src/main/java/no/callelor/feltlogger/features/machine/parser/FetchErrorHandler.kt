/*
 * Logs an exception thrown while fetching, under the repository's log tag, then emits it on the
 * parser's result flow as an ErrorState2.
 */
package no.callelor.feltlogger.features.machine.parser

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.machine.parser.intent.ParserUiModel
import no.callelor.service.ErrorMessages

// Logs a failed fetch and emits it downstream as an error result.
class FetchErrorHandler(private val repository: ParserRepository) {
    suspend fun handle(
        flowCollector: FlowCollector<ModelResult<ParserUiModel>>,
        exception: Throwable
    ) {
        Logger.error(repository.logTag, "Failed to fetch FeltBokses", exception)
        // Emitting comes after logging, so the log entry is written even if the collector throws
        // during emit. The readable text comes from ErrorMessages, and the original throwable goes
        // along with it.
        flowCollector.emit(
            ErrorState2(
                errorMessage = ErrorMessages.messageFor(exception),
                errorThrowable = exception
            )
        )
    }
}
