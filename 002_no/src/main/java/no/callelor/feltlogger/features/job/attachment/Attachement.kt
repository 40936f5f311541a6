package no.callelor.feltlogger.features.job.attachment

import no.callelor.feltlogger.core.AttachmentLocalDb

/**
 * Pairs a stored attachment row with whether its file exists locally.
 */
data class Attachement(
    // The db entry
    val attachmentDb: AttachmentLocalDb,
    // Is the file on disk
    val onDisk: Boolean
)
