/*
 * Whole attachment screen state: sync action, rows, refresh intent and add-file buttons.
 */
package no.callelor.feltlogger.features.job.loading

data class AttachmentListUiModel(
    val syncAction: SyncActionState,
    val attachmentList: List<AttachmentItemUiModel>,
    val refreshIntent: Refresh,
    val addFilesButton: List<AddAttachmentButton>
)
