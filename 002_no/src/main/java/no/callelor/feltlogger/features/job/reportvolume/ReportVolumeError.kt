/*
 * Handles a failure while loading the report volume by logging it, then emitting an error result
 * in place of data.
 */
package no.callelor.feltlogger.features.job.reportvolume

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.pickup.ReportVolumeUiModel
import no.callelor.service.ErrorMessages

internal class ReportVolumeError(
    private val repository: ReportVolumeRepository,
) {

    suspend operator fun invoke(
        collector: FlowCollector<ModelResult<ReportVolumeUiModel>>,
        e: Throwable,
    ) {
        Logger.error(tag = repository.logTag, message = "Failed to load report volume", throwable = e)
        // The emitted error keeps the original throwable as its cause, and its message comes from
        // ErrorMessages.
        collector.emit(ErrorState2<ReportVolumeUiModel>(message = ErrorMessages.messageFor(e), cause = e))
    }
}
