package no.callelor.feltlogger.datasources.map.state

/**
 * The current job has not been read yet (the job state is still Loading), so the map shows nothing.
 */
data object HiddenMapState : MapState(false)
