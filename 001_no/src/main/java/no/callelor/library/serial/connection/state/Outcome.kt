package no.callelor.library.serial.connection.state

/**
 * The state of the connection to the serial GNSS receiver.
 */
sealed interface Outcome

/** Nothing is known about the connection yet. */
data object Unknown : Outcome

/**
 * The receiver on [serial] (the serial port) at [port] baud fails: it does not connect, or its
 * positions stopped coming.
 */
data class ErrorOutcome(val serial: String, val port: Int) : Outcome {
    fun getPortName(): String = serial

    /** The baud rate the receiver was read at. */
    fun getLabel(): Int = port
}
