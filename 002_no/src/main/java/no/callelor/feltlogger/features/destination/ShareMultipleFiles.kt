package no.callelor.feltlogger.features.destination

/**
 * Subject and info default to empty strings. The CalleLor email flag defaults to false.
 */
data class ShareMultipleFiles(val files: List<String>, val subject: String = "", val info: String = "", val addCalleLorEmail: Boolean = false) : Destination()
