/*
 * Logs a throwable raised while loading key figures, using the repository's tag, and then emits a
 * failure state into the same collector that the stream was feeding.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.FailureState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.measurementticket.detail.model.KeyFigures

internal class LoadFailureHandler(
    private val repository: MeasurementDetailRepository
) : suspend (FlowCollector<ModelResult<KeyFigures>>, Throwable) -> Unit {
    /**
     * If an error occurs, log it and emit this state.
     */
    override suspend fun invoke(collector: FlowCollector<ModelResult<KeyFigures>>, e: Throwable) {
        Logger.e(repository.tag, "Failed to fetch key figures", e)

        // The throwable is not rethrown, and FailureState is built with no arguments, so the
        // error's details reach only the log.
        collector.emit(FailureState())
    }
}
