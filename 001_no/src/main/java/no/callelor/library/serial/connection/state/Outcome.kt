package no.callelor.library.serial.connection.state

/**
 * The state of the connection to the serial GNSS receiver.
 */
sealed interface Outcome

/** Nothing is known about the connection yet. */
data object Unknown : Outcome

/**
 * The serial receiver set for the machine: on [serial] (the serial port) at [port] baud. The
 * setup screen shows it, and the GNSS watchdog restarts it when its positions stop coming.
 */
data class ErrorOutcome(val serial: String, val port: Int) : Outcome {
    fun getPortName(): String = serial

    /** The baud rate the receiver was read at. */
    fun getLabel(): Int = port
}
