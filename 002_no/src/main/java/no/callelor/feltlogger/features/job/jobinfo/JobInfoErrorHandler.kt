/*
 * Handles a failed job info load by logging the throwable and emitting an error state to the
 * caller's collector. Only an ApiException carries its error state into that result.
 */
package no.callelor.feltlogger.features.job.jobinfo

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.export.JobInfoUiModel
import no.callelor.service.ApiException

internal class JobInfoErrorHandler(
    private val repository: JobInfoRepository,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ModelResult<JobInfoUiModel>>,
        throwable: Throwable,
    ) {
        Logger.error(repository.getTag(), "Failed to load job info menu", throwable)
        val apiError = (throwable as? ApiException)?.errorState
        // Any other throwable gives an error state holding null.
        collector.emit(ErrorState2(apiError))
    }
}
