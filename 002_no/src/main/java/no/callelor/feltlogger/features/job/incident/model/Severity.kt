package no.callelor.feltlogger.features.job.incident.model

/**
 * isHigh is derived from the severity text, not stored separately.
 */
data class Severity(val title: String, val isHigh: Boolean) {
    /** A high severity is shown as an emergency. */
    fun isEmergency(): Boolean = isHigh
}
