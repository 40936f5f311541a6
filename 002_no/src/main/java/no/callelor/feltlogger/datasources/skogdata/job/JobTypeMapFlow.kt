/*
 * Cold flow that maps nullable JobDb values to HarvestRole and JobMinimal pairs; each collect
 * restarts the upstream through a new JobTypeMapCollector.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.files.JobMinimal
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole

class JobTypeMapFlow(private val upstream: Flow<JobDb?>) : Flow<Pair<HarvestRole, JobMinimal?>> {
    override suspend fun collect(collector: FlowCollector<Pair<HarvestRole, JobMinimal?>>) {
        upstream.collect(JobTypeMapCollector<Any?>(collector))
    }
}
