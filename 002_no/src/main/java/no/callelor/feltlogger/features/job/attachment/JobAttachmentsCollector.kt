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
import no.callelor.feltlogger.features.map.flow.observeSource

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
            // A new value from the loaded attachments, the org's features or the job status for this
            // job's org and order rebuilds the list through LoadAttachmentsStep.
            combine(
                MappedAttachmentFlow(attachmentSync.attachmentStore.observeAttachments(job.orgNum, job.orderId)),
                attachmentSync.localStore.observeSource(job.orgNum),
                attachmentSync.serverInfo.orderStatusFlow(job.orgNum, job.orderId),
                LoadAttachmentsStep(attachmentSync.jobApi, job)::invoke
            )
        } ?: run {
            // The session is reset only when there is no job, before the error is emitted.
            attachmentSync.syncStatus.reset()
            flowOf(ErrorState<AttachmentListUiModel>("No job"))
        }
        collector.emitAll(flow)
    }
}
