/*
 * One row of the attachment list: file name, status, sync status badges, the intent it carries and
 * whether it is enabled.
 */
package no.callelor.feltlogger.features.job.loading

import no.callelor.ui.design.components.sync.status.SyncStatus

data class AttachmentItemUiModel(
    val fileName: String,
    val status: AttachmentStatus,
    val syncStatusUiList: List<SyncStatus>,
    val intent: AttachmentIntent,
    val enabled: Boolean
)
