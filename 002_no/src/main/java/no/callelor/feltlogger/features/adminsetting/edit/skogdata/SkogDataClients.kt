package no.callelor.feltlogger.features.adminsetting.edit.skogdata

/**
 * Data class equality compares both orgNum and name.
 */
data class SkogDataClients(
    val orgNum : String,
    val name : String
) {
    /** The name the client picker shows. */
    val displayName: String get() = name
}
