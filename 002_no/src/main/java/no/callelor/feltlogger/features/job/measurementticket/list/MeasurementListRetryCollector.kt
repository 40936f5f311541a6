/*
 * Turns a retry count into a stream of measurement list results by starting a new fetch flow from
 * MeasurementListFetchLambda on each update signal from the repository's data source.
 */
package no.callelor.feltlogger.features.job.measurementticket.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import no.callelor.common.model.Result2
import no.callelor.feltlogger.features.job.submit.updates
import no.callelor.feltlogger.keyfigures.PBMeasurementTicketsViewModel

/**
 * For the given retry count, emits a fresh measurement list request each time the source flow emits.
 */
class MeasurementListRetryCollector(
    private val repository: MeasurementListRepository,
    private val orgNum: String,
    private val orderNumber: String
) : suspend (FlowCollector<Result2<PBMeasurementTicketsViewModel>>, Int) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Result2<PBMeasurementTicketsViewModel>>,
        it: Int
    ) {
        // flatMapLatest cancels the fetch flow still running when a new update arrives, so only
        // results from the latest request reach the collector.
        collector.emitAll(
            repository.dataSource.updates().flatMapLatest(
                MeasurementListFetchLambda(repository, orgNum, orderNumber, it)
            )
        )
    }
}
