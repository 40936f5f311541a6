package no.callelor.feltlogger.features.job.action3

/**
 * id holds the file path of the signed file.
 */
class SignResult(val id: String, val button: SignButton) {
    /** The work order file the screen shows: the file at [id]. */
    val preview: String get() = id
}
