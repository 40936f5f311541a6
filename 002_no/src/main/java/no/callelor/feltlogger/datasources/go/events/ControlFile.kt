package no.callelor.feltlogger.datasources.go.events

/**
 * A callback event carrying the organisation number and machine id.
 */
data class ControlFile(
    val orgNum: String,
    val machineId: String,
) : CallbackEvent()
