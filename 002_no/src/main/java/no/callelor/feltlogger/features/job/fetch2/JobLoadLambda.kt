/*
 * Chooses the flow of incident results for a job and forwards everything it produces into the
 * caller's collector. A null job yields a single error state after the session reset; otherwise
 * the data source's fetch is wrapped in an IncidentsFlow. Either flow runs upstream in the context
 * from ag.a(), and upstream exceptions are handed to a FetchErrorHandler.
 */
package no.callelor.feltlogger.features.job.fetch2

import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.features.job.incident.model.IncidentsModel

class JobLoadLambda(val repository: IncidentsRepository) {

    suspend operator fun invoke(
        collector: FlowCollector<ModelResult<IncidentsModel>>,
        job: JobDb?
    ) {

        val flow = when (job) {
            // Without a job nothing can be loaded: reset the session and report it.
            null -> {
                repository.session.reset()
                flowOf(ErrorState("No job"))
            }
            else -> {
                val orderId = job.orderId
                val orgNum = job.orgNum
                // IncidentsFlow takes orgNum before orderId, the same order as the fetchIncidents
                // call.
                IncidentsFlow(
                    repository.dataSource.fetchIncidents(orgNum, orderId), repository, orgNum, orderId
                )
            }
        }.flowOn(ag.a()).catch(FetchErrorHandler(repository, null))

        // emitAll suspends until the flow completes, so invoke returns only after the last result
        // has been emitted.
        collector.emitAll(flow)
    }
}
