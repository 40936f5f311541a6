package no.callelor.feltlogger.features.job.fetch2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.ModelResult
import no.callelor.common.model.RemoteResult
import no.callelor.feltlogger.datasources.incidents.IncidentsDto
import no.callelor.feltlogger.features.job.incident.model.IncidentsModel

/**
 * The incidents of order [orderId] in organisation [orgNum] as screen states: each remote result
 * of [source] becomes one model result.
 */
class IncidentsFlow(
    private val source: Flow<RemoteResult>,
    private val repository: IncidentsRepository,
    private val orgNum: String,
    private val orderId: String,
) : Flow<ModelResult<IncidentsModel>> {

    override suspend fun collect(collector: FlowCollector<ModelResult<IncidentsModel>>) {
        source.collect(JobResultCollector<IncidentsDto>(collector, repository, orgNum, orderId))
    }
}
