package no.callelor.feltlogger.features.map.ui

/** The client's map could not be loaded. */
data object ClientMapError : ClientMapState()
