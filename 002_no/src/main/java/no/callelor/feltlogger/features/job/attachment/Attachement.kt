package no.callelor.feltlogger.features.job.attachment

import java.io.File

import no.callelor.feltlogger.core.AttachmentLocalDb

/**
 * Pairs a stored attachment row with whether its file exists locally.
 */
data class Attachement(
    // The db entry
    val attachmentDb: AttachmentLocalDb,
    // Is the file on disk
    val onDisk: Boolean
) {
    /** The stored row, under the name the attachment list reads it by. */
    val file: AttachmentLocalDb get() = attachmentDb

    /** A row can be opened (and counts as selected in the list) once its file is on disk. */
    val isSelected: Boolean get() = onDisk
}

/** The row with whether its file is on disk now. */
internal fun AttachmentLocalDb.toAttachmentItem(): Attachement = Attachement(this, File(localPath).exists())
