/*
 * Cold flow that maps HarvestRole pairs to OrganizationRole pairs: every collect call starts a
 * fresh upstream collection and routes each value through a new JobStatusMapCollector.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.files.JobMinimal
import no.callelor.feltlogger.datasources.go.dtos.OrganizationRole

class JobStatusMapFlow(private val upstream: Flow<Pair<HarvestRole, JobMinimal?>>) : Flow<Pair<OrganizationRole, JobMinimal?>> {
    override suspend fun collect(collector: FlowCollector<Pair<OrganizationRole, JobMinimal?>>) {
        upstream.collect(JobStatusMapCollector(collector))
    }
}
