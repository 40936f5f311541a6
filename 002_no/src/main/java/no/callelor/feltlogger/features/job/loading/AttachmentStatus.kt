package no.callelor.feltlogger.features.job.loading

/**
 * Where an attachment is kept: on the server, on the machine box, on both, or only in this
 * program.
 */
enum class AttachmentStatus {
    Server,
    Box,
    ServerAndBox,
    OnlyApp,
}
