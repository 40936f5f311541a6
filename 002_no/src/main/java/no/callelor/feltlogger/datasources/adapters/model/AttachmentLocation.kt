package no.callelor.feltlogger.datasources.adapters.model

/**
 * Where an attachment is kept: on the server, in the field box, in both, or only in the app.
 * value is the text stored in AttachmentLocalDb.syncStatus.
 */
enum class AttachmentLocation(val value: String) {
    SERVER("SERVER"),
    BOX("BOX"),
    SERVER_AND_BOX("SERVER_AND_BOX"),
    ONLY_APP("ONLY_APP"),
}
