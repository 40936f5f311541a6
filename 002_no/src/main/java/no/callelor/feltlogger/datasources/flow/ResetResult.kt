package no.callelor.feltlogger.datasources.flow

/**
 * preservedCount counts the kept root files found, not the marker.
 */
data class ResetResult(
    val deletedCount: Int,
    val preservedCount: Int
)
