/*
 * Turns a stream of job records into a stream of completion flags, one per emitted value, where a
 * missing job counts as complete.
 */
package no.callelor.feltlogger.deviation2

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.HarvestRoleResolver

internal class FilteringCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val filter: DeviationRepositoryImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val jobDb = value as JobDb?
        if (jobDb != null) {
            // The forwarded-form check comes first, so a harvester whose form is forwarded still
            // needs both flags.
            collector.emit(when {
                filter.isFormForwarded(jobDb) -> jobDb.allProduced && jobDb.allForwarded
                HarvestRoleResolver.isHarvester(jobDb) -> jobDb.allProduced // only produced for harvester
                else -> jobDb.allForwarded
            })
        } else {
            // no job to check
            collector.emit(true)
        }
    }
}
