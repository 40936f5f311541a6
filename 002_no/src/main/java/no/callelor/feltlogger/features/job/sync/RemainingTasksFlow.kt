/*
 * Presents a flow of load results as a cold flow of remaining-task counts; each upstream value is
 * converted by RemainingTasksCollector while it is collected.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.LoadResult
import no.callelor.feltlogger.datasources.remainingtasks.RemainingTasksDto

class RemainingTasksFlow(private val upstream: Flow<LoadResult<*>>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(RemainingTasksCollector<RemainingTasksDto>(collector))
    }
}
