package no.callelor.feltlogger.features.job.model

import no.callelor.feltlogger.features.job.status.JobStatus

/**
 * The latest status of each cached job, in the order of the user's recent jobs, with the size of
 * the offline cache when it is known.
 */
data class JobCache(
    val statuses: List<JobStatus?>,
    val cacheSize: Long?,
)
