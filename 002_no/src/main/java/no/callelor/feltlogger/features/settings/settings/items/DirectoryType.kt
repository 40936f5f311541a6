package no.callelor.feltlogger.features.settings.settings.items

/**
 * Which directory a SetDirectory action picks: the machine's production directory or the folder
 * for job attachments.
 */
enum class DirectoryType {
    ProductionDir,
    JobAttachmentDir,
}
