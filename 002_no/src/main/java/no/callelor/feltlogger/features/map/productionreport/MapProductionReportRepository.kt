package no.callelor.feltlogger.features.map.productionreport

import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.datasources.map.RemoteDataSourceMapProductionReport
import no.callelor.feltlogger.features.map.productionreport.uimodel.MapProductionReportUiModel
import no.callelor.feltlogger.features.map.productionreport.uimodel.ProductionReportMapper

class MapProductionReportRepository(
    private val source: ProductionReportMapper,
    private val session: AuthSession,
    private val remoteDataSource: RemoteDataSourceMapProductionReport
) {
    private val tag = "MapProductionReportRepository"

    /**
     * Every upstream result is handed through ProductionReportCollector, together with this
     * repository, before the caller sees it.
     */
    fun fetchReports(
        orgNum: String,
        orderId: String,
        language: String,
    ): Flow<ModelResult<MapProductionReportUiModel>> {
        // flowOn moves the remote fetch and the ProductionReportCollector step onto ag.a(); the
        // caller still collects in its own context.
        return ProductionReportFlow(
            remoteDataSource.getProductionReports(orgNum, orderId, language),
            this
        )
            .flowOn(ag.a())
    }
}
