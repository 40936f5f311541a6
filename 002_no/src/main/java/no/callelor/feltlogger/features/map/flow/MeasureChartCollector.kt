/*
 * Converts elevation results into chart data and passes null downstream for any result that is not
 * a success.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.DataResult
import no.callelor.common.model.SuccessResult
import no.callelor.feltlogger.features.map.flow.ElevationData
import no.callelor.common.proto.ChartData

class MeasureChartCollector<T>(
    private val collector: FlowCollector<ChartData?>,
    private val repository: MeasureChartRepository
) : FlowCollector<T> {

    override suspend fun emit(result: T) {
        // This cast throws ClassCastException for any value that is not a DataResult, and it
        // smart-casts result for the check below.
        result as DataResult<*>
        collector.emit(
            if (result is SuccessResult<*>) {
                // Success data must be ElevationData. The repository's measure provider turns its
                // values into chart data.
                repository.measureProvider.toChartData((result.data as ElevationData).values)
            } else {
                // Any non-success DataResult clears the chart with null.
                null
            }
        )
    }
}
