/*
 * Wraps a flow of production report data results as a flow of UI-model results, handing each
 * collection to a ProductionReportCollector.
 */
package no.callelor.feltlogger.features.map.productionreport

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.DataResult
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.map.productionreport.uimodel.MapProductionReportUiModel

class ProductionReportFlow (
    private val upstream: Flow<DataResult<ProductionReportsDto>>,
    private val repository: MapProductionReportRepository,
) : Flow<ModelResult<MapProductionReportUiModel>> {
    override suspend fun collect(
        collector: FlowCollector<ModelResult<MapProductionReportUiModel>>
    ) {
        // Every collect call builds a fresh collector around the downstream one and collects
        // upstream anew.
        upstream.collect(
            ProductionReportCollector(collector, repository)
        )
    }
}
