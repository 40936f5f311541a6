/*
 * Cold flow that adapts elevation results into optional chart data through MeasureChartCollector.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.DataResult
import no.callelor.common.proto.ChartData

class MeasureChartFlow(
    private val upstream: Flow<DataResult<*>>,
    private val repository: MeasureChartRepository
) : Flow<ChartData?> {

    override suspend fun collect(collector: FlowCollector<ChartData?>) {
        // The repository is passed in so the collector can reach its measure provider. A new
        // collector is made for each collection.
        upstream.collect(MeasureChartCollector<DataResult<*>>(collector, repository))
    }
}
