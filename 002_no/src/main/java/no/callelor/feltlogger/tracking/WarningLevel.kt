package no.callelor.feltlogger.tracking

/**
 * Maps warning level value to message
 */
data class WarningLevel(
    val value: Double,
    val message: String
)
