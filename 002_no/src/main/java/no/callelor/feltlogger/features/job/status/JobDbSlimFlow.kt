package no.callelor.feltlogger.features.job.status

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream job rows to [JobDbSlim].
 */
class JobDbSlimFlow(
    private val upstream: Flow<JobDbDataClass2?>,
) : Flow<JobDbSlim> {
    /**
     * The upstream element type is nullable; how a null row is handled is left to
     * JobStateMappingCollector.
     */
    override suspend fun collect(collector: FlowCollector<JobDbSlim>) =
        upstream.collect(JobStateMappingCollector(collector))
}
