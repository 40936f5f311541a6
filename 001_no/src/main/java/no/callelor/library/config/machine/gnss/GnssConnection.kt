package no.callelor.library.config.machine.gnss

/**
 * Where the machine's position comes from.
 */
sealed interface GnssConnection

/** No receiver is set. */
data object NoGnssConnection : GnssConnection

/** A GNSS receiver on a serial [port], read at [baudRate]. */
data class SerialGnssConnection(val port: String, val baudRate: Int) : GnssConnection
