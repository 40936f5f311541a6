/*
 * Turns an upstream flow of nullable jobs into a Boolean flow. Each collect subscribes upstream
 * through a FilteringCollector that wraps the downstream collector and repository.
 */
package no.callelor.feltlogger.deviation2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.JobDb

/**
 * Flow that passes each upstream job to a [FilteringCollector].
 */
internal class DeviationStatusFlow(
    private val job: Flow<JobDb?>,
    private val skogdataDb: DeviationRepositoryImpl
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        job.collect(FilteringCollector(collector, skogdataDb))
    }
}
