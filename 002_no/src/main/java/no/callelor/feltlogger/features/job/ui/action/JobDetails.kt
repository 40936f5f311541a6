package no.callelor.feltlogger.features.job.ui.action

/**
 * One detail of a job's summary: a short heading over its value.
 */
data class JobDetails(val heading: String, val body: String)
