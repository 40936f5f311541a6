package no.callelor.feltlogger.datasources.go.events

/**
 * A callback event carrying a control file's id and its upload progress.
 */
data class ControlFile(
    val fileId: String,
    val progress: Int,
) : CallbackEvent()
