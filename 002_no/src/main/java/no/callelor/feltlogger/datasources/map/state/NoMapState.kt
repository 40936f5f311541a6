package no.callelor.feltlogger.datasources.map.state

/**
 * No job is selected, so there is no job on the map to show.
 */
data object NoMapState : MapState(false)
