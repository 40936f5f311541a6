/*
 * Serves production reports for an organisation and order as a flow of UI-model results. fetch
 * asks the remote data source for the reports and wraps its flow of data results in
 * ProductionReportFlow, which collects them through its own collector along with this repository.
 */
package no.callelor.feltlogger.features.map.productionreport

import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.datasources.map.MapProductionReportRepository as RemoteDataSourceMapProductionReport
import no.callelor.feltlogger.features.map.productionreport.uimodel.MapProductionReportUiModel
import no.callelor.feltlogger.features.map.productionreport.uimodel.ProductionReportMapper

/** The production reports as the report screens and the report collector ask for them. */
typealias ProductionReportApi = MapProductionReportRepository

class MapProductionReportRepository(
    val mapper: ProductionReportMapper,
    private val session: AuthSession,
    private val remoteDataSource: RemoteDataSourceMapProductionReport
) {
    private val tag = "MapProductionReportRepository"

    /**
     * All three arguments go unchanged to the remote data source, and the returned wrapper does
     * nothing until collected.
     */
    fun fetch(
        orgNum: String,
        orderId: String,
        language: String,
    ): Flow<ModelResult<MapProductionReportUiModel>> {
        // flowOn runs the remote flow and ProductionReportFlow's collecting in the context from
        // ag.a(), while the caller keeps its own context.
        return ProductionReportFlow(
            remoteDataSource.getProductionReports(orgNum, orderId, language),
            this
        )
            .flowOn(ag.a())
    }
}
