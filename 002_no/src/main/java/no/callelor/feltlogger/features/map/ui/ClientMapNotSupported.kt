/*
 * Client map state singleton for a map that is not supported, carrying no data.
 */
package no.callelor.feltlogger.features.map.ui

data object ClientMapNotSupported : ClientMapState()
