/*
 * Fetches production reports for an area. It sends the org number, order id and polygon JSON over
 * RPC, then decodes the JSON text of the reply into ProductionReportsDto with the store's Json
 * instance.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.serialization.decodeFromString
import no.callelor.common.JsonResponse
import no.callelor.common.ProductionReportForAreaRequest
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.features.map.productionreport.ProductionReportsDto
import no.callelor.service.RemoteCallHelper

class ProductionReportSource(
    private val apiClient: GoInitializer,
    private val store: JsonHolder
) {
    private val reportName = "FeltLoggGoMapProductionReport"

    suspend fun fetchProductionReport(
        orgNum: String,
        orderId: String,
        esriPolygonJSON: String
    ): ProductionReportsDto = RemoteCallHelper.callRemote("productionReportForArea") {
        val rpcClient = apiClient.getStorage()
        // The esriPolygonJSON argument is sent unchanged in the field named wgS84PolygonJSON.
        val request = ProductionReportForAreaRequest(
            orgNum = orgNum,
            orderID = orderId,
            wgS84PolygonJSON = esriPolygonJSON
        )
        val json: String = rpcClient.callRemote(
            methodName = "ProductionReportForArea",
            request = request,
            adapter = ProductionReportForAreaRequest.ADAPTER,
            responseAdapter = JsonResponse.ADAPTER
        ).json()
        // The configuration of store.json decides how unknown or missing keys are handled. Text
        // that does not fit ProductionReportsDto throws inside the callRemote block.
        store.json.decodeFromString<ProductionReportsDto>(json)
    }
}
