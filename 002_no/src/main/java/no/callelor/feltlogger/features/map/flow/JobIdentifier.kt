package no.callelor.feltlogger.features.map.flow

import no.callelor.feltlogger.core.JobDb

/**
 * Data class equality treats jobs with equal org number and order id as equal.
 */
data class JobIdentifier(
    val orgNum: String,
    val orderId: String,
)

/** The job's organisation and order, as the map identifies a job. */
val JobDb.jobIdentifier: JobIdentifier get() = JobIdentifier(orgNum, orderId)
