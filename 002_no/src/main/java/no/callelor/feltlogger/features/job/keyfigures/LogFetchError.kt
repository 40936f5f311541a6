/*
 * Logs a failed key figures fetch under the repository's tag, then emits an ErrorState with the
 * exception into the caller's collector.
 */
package no.callelor.feltlogger.features.job.keyfigures

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.keyfigures.model.KeyFiguresUiModel
import no.callelor.service.ErrorMessages

internal class LogFetchError(private val repository: KeyFiguresRepository) {
	suspend operator fun invoke(collector: FlowCollector<ModelResult<KeyFiguresUiModel>>, e: Throwable) {
		Logger.error(repository.tag, "Failed to fetch key figures", e)
		// Unlike CombineKeyFigures, no fallback text is given if messageFor returns null.
		collector.emit(ErrorState(ErrorMessages.messageFor(e), exception = e))
	}
}
