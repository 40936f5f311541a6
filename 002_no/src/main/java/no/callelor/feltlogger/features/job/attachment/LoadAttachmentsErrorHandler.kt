/*
 * Reports a failed attachment-list load: it logs the throwable under the caller's tag, derives a
 * message from it, fetches the title, and emits an ErrorState2 holding the message, title and
 * exception.
 */
package no.callelor.feltlogger.features.job.attachment

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.core.errorMessageOf
import no.callelor.feltlogger.features.job.loading.AttachmentListUiModel
import no.callelor.feltlogger.features.job.loading.JobLoader

internal class LoadAttachmentsErrorHandler(
    private val loader: JobLoader,
    private val loggerTag: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<ModelResult<AttachmentListUiModel>>,
        e: Throwable
    ) {
        Logger.error(loggerTag, "Failed to fetch attachment list", e)
        val errorMessage = errorMessageOf(e)
        // If fetchTitle throws here, the exception propagates out of invoke and no error state is
        // emitted.
        val title = loader.fetchTitle()
        collector.emit(
            ErrorState2(
                errorMessage = errorMessage,
                title = title,
                exception = e
            )
        )
    }
}
