/*
 * Turns a production-report lookup into a cold Flow that emits exactly one Result2. That value is
 * a SuccessResult holding the ProductionReportSource response, or an ErrorResult after logging if
 * the fetch throws.
 */
package no.callelor.feltlogger.datasources.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.common.Logger
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.feltlogger.datasources.gateway.ProductionReportSource
import no.callelor.feltlogger.features.map.productionreport.ProductionReportsDto

class MapProductionReportRepository(private val dataSource: ProductionReportSource) {

    private val logTag = "MapProductionReportRepository"

    fun getProductionReports(orgNum: String, orderId: String, esriPolygonJSON: String): Flow<Result2<ProductionReportsDto>> = flow {
        // Nothing runs until the flow is collected, and each new collection repeats the fetch.
        try {
            val response = dataSource.fetchProductionReport(orgNum, orderId, esriPolygonJSON)
            emit(SuccessResult(response))
        } catch (e: Exception) {
            Logger.e(logTag, "Failed to get production report for area", e)
            emit(ErrorResult(e))
        }
    }
}
