package no.callelor.feltlogger.features.map.ui

/**
 * Why the map is open for a job: as usual ([NotSet]), or to make the section image for the job's
 * end report ([MapStateDefault]).
 */
sealed class MapOperationMode

data object NotSet : MapOperationMode()

data object MapStateDefault : MapOperationMode()
