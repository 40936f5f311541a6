/*
 * Adapts a collector of OrganizationRole pairs to accept HarvestRole pairs, converting each role
 * with toRole and passing the job through unchanged, null included.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.files.JobMinimal
import no.callelor.feltlogger.datasources.go.dtos.OrganizationRole
import no.callelor.feltlogger.datasources.go.dtos.toRole

class JobStatusMapCollector(private val collector: FlowCollector<Pair<OrganizationRole, JobMinimal?>>) : FlowCollector<Pair<HarvestRole, JobMinimal?>> {
    override suspend fun emit(value: Pair<HarvestRole, JobMinimal?>) {
        // Emitting suspends until the downstream collector returns, so a slow consumer also holds
        // back the upstream producer.
        collector.emit(value.first.toRole() to value.second)
    }
}
