package no.callelor.feltlogger.datasources.flow

/**
 * preservedFiles counts the kept root files found, not the marker.
 */
data class ResetResult(
    val deletedFiles: Int,
    val preservedFiles: Int
)
