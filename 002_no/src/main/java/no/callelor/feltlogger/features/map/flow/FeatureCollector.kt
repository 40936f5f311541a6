package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.JobDb

// Maps each job record to its identifier, or null when there is no job.
class FeatureCollector<T>(
    private val downstream: FlowCollector<JobIdentifier?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: a non-null value that is not a JobDb throws ClassCastException here.
        val record = value as JobDb?
        val mapped =
            if (record == null) {
                null
            } else {
                JobIdentifier(
                    orgNum = record.orgNum,
                    orderId = record.orderId,
                )
            }
        // Null is forwarded rather than dropped, so collectors see when the job goes away.
        downstream.emit(mapped)
    }
}
