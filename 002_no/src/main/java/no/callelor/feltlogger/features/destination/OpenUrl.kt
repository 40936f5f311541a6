/*
 * Destination that holds a URL string; toGreenBoxAction maps it to the ExternalBrowser action
 * type.
 */
package no.callelor.feltlogger.features.destination

data class OpenUrl(val url: String) : Destination()
