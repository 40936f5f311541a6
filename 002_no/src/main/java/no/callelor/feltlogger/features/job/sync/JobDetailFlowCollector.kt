/*
 * Builds a flow of job detail results from the repository's mapFeatures and sends all of it into
 * the given collector. Each JobIdentifications value goes to a JobIdentifierCollector made on this
 * repository, and a Throwable from the chain goes to a JobMenuErrorHandler made on it.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.a.b
import kotlinx.coroutines.a.c
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.action.JobDetail
import no.callelor.feltlogger.geo.dto.JobIdentifications

internal suspend fun JobMenuRepository.collectJobDetail(
    collector: FlowCollector<ModelResult<JobDetail>>,
    ignored: Int
) {
    // The incoming value only triggers a reload; it is not used itself.
    val flow = mapFeatures
        .c()
        .c<JobIdentifications?, ModelResult<JobDetail>> { ids -> with(JobIdentifierCollector(this@collectJobDetail)) { this@c(ids) } }
        .b { cause: Throwable -> with(JobMenuErrorHandler(this@collectJobDetail)) { this@b(cause) } }
    // emitAll only returns once the built flow completes, so the caller stays suspended as long as
    // mapFeatures keeps emitting.
    collector.emitAll(flow)
}
