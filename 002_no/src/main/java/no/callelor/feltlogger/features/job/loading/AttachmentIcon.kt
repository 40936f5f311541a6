package no.callelor.feltlogger.features.job.loading

/**
 * The icon an attachment button shows.
 */
enum class AttachmentIcon {
    Attachment,
}
