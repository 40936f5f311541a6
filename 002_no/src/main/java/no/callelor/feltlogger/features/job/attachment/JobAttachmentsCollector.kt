package no.callelor.feltlogger.features.job.attachment

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.features.job.loading.AttachmentListUiModel

/**
 * Emits the attachment list of the given job, or an error result when there is no job.
 */
class JobAttachmentsCollector(
    private val attachmentSync: AttachmentSync
) {
    /**
     * Emits a single flow into collector. emitAll suspends until that flow completes, so with a
     * job this keeps running while the combined sources emit.
     */
    suspend operator fun invoke(
        collector: FlowCollector<ModelResult<AttachmentListUiModel>>,
        job: JobDb?
    ) {
        val flow = job?.let {
            // A new value from the loaded attachments, the uploader or the sync status for this
            // job's org and order rebuilds the list through LoadAttachmentsStep.
            combine(
                attachmentSync.loadAttachments(job),
                attachmentSync.uploader.observe(job.orgNum),
                attachmentSync.syncStatus.observe(job.orgNum, job.orderId),
                LoadAttachmentsStep(attachmentSync, job)
            )
        } ?: run {
            // The session is reset only when there is no job, before the error is emitted.
            AuthSession.reset(attachmentSync.session)
            flowOf(ErrorState("No job"))
        }
        collector.emitAll(flow)
    }
}
