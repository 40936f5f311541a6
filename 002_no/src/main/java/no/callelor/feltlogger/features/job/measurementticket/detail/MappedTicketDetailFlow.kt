/*
 * Turns a stream of ticket-detail resources into key-figure results. Collecting it collects the
 * upstream through a UiStateMapper that wraps the downstream collector and the repository.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Resource
import no.callelor.feltlogger.keyfigures.TicketDetailViewModel as MeasurementDetailResponse
import no.callelor.feltlogger.features.job.measurementticket.detail.model.KeyFigures

/**
 * Maps every upstream result through [UiStateMapper].
 */
class MappedTicketDetailFlow(
    private val upstream: Flow<Resource<MeasurementDetailResponse>>,
    private val repository: MeasurementDetailRepository
) : Flow<ModelResult<KeyFigures>> {

    override suspend fun collect(collector: FlowCollector<ModelResult<KeyFigures>>) {
        // A new mapper is made on every collection, so separate collectors never share one.
        upstream.collect(UiStateMapper(collector, repository))
    }
}
