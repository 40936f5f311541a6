/*
 * Converts each upstream job into a JobIdentifier holding its orgNum, orderId and harvester flag,
 * and emits null downstream when the job is null.
 */
package no.callelor.feltlogger.features.job.signing

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.HarvestRoleResolver

internal class JobCollector<T>(
    private val downstream: FlowCollector<JobIdentifier?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The nullable cast lets null through, so T must be JobDb or JobDb?. Any other value type
        // throws ClassCastException here.
        val job = (value as JobDb?)
        downstream.emit(
            if (job == null) {
                null
            } else {
                JobIdentifier(
                    orgNum = job.orgNum,
                    orderId = job.orderId,
                    isHarvester = HarvestRoleResolver.isHarvester(job)
                )
            }
        )
    }
}
