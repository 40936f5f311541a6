/*
 * Converts each nullable JobDb into a pair of HarvestRole and JobMinimal for the wrapped
 * collector, so its output type matches the input that JobStatusMapFlow expects; JobTypeMapFlow
 * creates and feeds it.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.adapters.model.resolveHarvestRole
import no.callelor.feltlogger.datasources.files.JobMinimal
import no.callelor.feltlogger.datasources.files.toJobMinimal

class JobTypeMapCollector<T>(private val collector: FlowCollector<Pair<HarvestRole, JobMinimal?>>) : FlowCollector<JobDb?> {
    override suspend fun emit(value: JobDb?) {
        // A missing job or an unresolved role falls back to NotSet.
        val harvestRole = value?.let { jobDb -> jobDb.resolveHarvestRole() } ?: HarvestRole.NotSet
        // A null job still emits exactly one value, NotSet paired with null, so downstream sees
        // one pair per upstream emission.
        collector.emit(harvestRole to value?.let { it.toJobMinimal() })
    }
}
