/*
 * Destination with no screen that carries a coordinate pair to share, leaving both flags false.
 */
package no.callelor.feltlogger.features.destination

data class ShareLocation(val lat: Double, val long: Double) :
    Destination()
