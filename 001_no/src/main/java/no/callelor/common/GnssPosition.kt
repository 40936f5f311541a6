package no.callelor.common

/** A position of the machine GNSS receiver. The same message as [PbLocation]. */
typealias GnssPosition = PbLocation
