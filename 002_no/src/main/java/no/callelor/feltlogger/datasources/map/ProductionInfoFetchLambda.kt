/*
 * Acts as a callable Flow builder block for ProductionInfoDto?. It emits null first, then the info
 * fetched through the IdentifyService's data source.
 */
package no.callelor.feltlogger.datasources.map

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.feltlogger.datasources.go.dtos.ProductionInfoDto

internal class ProductionInfoFetchLambda(val identifyService: IdentifyService, val orgNum: String, val orderId: String) {

    suspend operator fun invoke(flowCollector: FlowCollector<ProductionInfoDto?>) {
        // Emit an empty value before the lookup starts
        flowCollector.emit(null)
        try {
            val feature = identifyService.dataSource.getProductionInfo(orgNum, orderId)
            flowCollector.emit(feature)
        } catch (exception: Exception) {
            Logger.e(identifyService.logTag, "Failed to get product info", exception)
            // On failure, collectors see null twice, so a null value on its own does not signal an
            // error.
            flowCollector.emit(null)
        }
    }
}
