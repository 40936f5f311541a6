package no.callelor.library.serial.port

import kotlinx.coroutines.flow.Flow
import no.callelor.library.serial.connection.state.Outcome

/**
 * The serial port the machine's GNSS receiver is read from: which port and baud rate are used,
 * and whether that port can be reached.
 */
interface SerialPortController {
    /** Unknown while no receiver is set; else the set receiver's port and baud ([ErrorOutcome]). */
    fun observeStatus(): Flow<Outcome>

    /** Reads the receiver on [portName] at [baud] from now on. */
    suspend fun connect(portName: String, baud: Int)

    /** Stops reading the receiver: no serial port is set. */
    suspend fun disconnect()
}
