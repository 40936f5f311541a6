/*
 * Adapts a nullable job-row flow into a JobDbSlim flow through a mapping collector.
 */
package no.callelor.feltlogger.features.job.status

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.JobDb

/**
 * Maps the upstream job rows to [JobDbSlim].
 */
class JobDbSlimFlow(
    private val upstream: Flow<JobDb?>,
) : Flow<JobDbSlim?> {
    /**
     * Each collect starts a new upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<JobDbSlim?>) =
        upstream.collect(JobStateMappingCollector(collector))
}
