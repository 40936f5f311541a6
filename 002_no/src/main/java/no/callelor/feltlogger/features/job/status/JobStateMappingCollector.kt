/*
 * Adapts a collector of slim job records so it can take full JobDb values, copying seven fields
 * into a JobDbSlim before passing each one on.
 */
package no.callelor.feltlogger.features.job.status

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.JobDb

/**
 * FlowCollector that maps JobDb to JobDbSlim for flow transformation.
 */
class JobStateMappingCollector(private val upstream: FlowCollector<JobDbSlim?>) :
    FlowCollector<JobDb?> {
    override suspend fun emit(value: JobDb?) {
        upstream.emit(
            value?.let {
                JobDbSlim(
                    it.orderId,
                    it.orgNum,
                    it.serviceType,
                    it.allForwarded,
                    it.allProduced,
                    it.role,
                    it.serviceOrderId
                )
            }
        )
    }
}
