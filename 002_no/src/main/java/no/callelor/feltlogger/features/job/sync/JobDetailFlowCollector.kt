package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.a.b
import kotlinx.coroutines.a.c
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.action.JobDetail

/**
 * Emits every job detail result from the mapFeatures pipeline into the collector. It suspends
 * until that flow ends.
 */
internal suspend fun JobMenuRepository.collectJobDetail(
    collector: FlowCollector<ModelResult<JobDetail>>,
    ignored: Int
) {
    // The incoming value only triggers a reload; it is not used itself.
    val flow = mapFeatures
        .c()
        .c(JobIdentifierCollector(null, this))
        .b(JobMenuErrorHandler(this, null))
    collector.emitAll(flow)
}
