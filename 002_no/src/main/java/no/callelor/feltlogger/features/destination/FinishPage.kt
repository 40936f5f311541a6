/*
 * Destination with no data; toGreenBoxAction has no branch for it, so it maps to null.
 */
package no.callelor.feltlogger.features.destination

data object FinishPage : Destination()
