package no.callelor.feltlogger.features.settings.machine

/**
 * Holds the serial port name and baud rate; the baud stays a string here and nothing shown
 * converts it.
 */
data class ValueChanged(
    val portName: String,
    val baud: String
)

/** The serial port settings the machine settings screen edits: the same port name and baud text. */
typealias SerialPortSettings = ValueChanged
