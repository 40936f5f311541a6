/*
 * Fetches the product table for one order. It sends the organisation number, order id and cache
 * flag in a measuring-tickets request and gets back a JSON string. That string is decoded into
 * table data using the JSON configuration from the repository's holder.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.serialization.decodeFromString
import no.callelor.common.JsonStringResult
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.feltlogger.datasources.go.dtos.TableDataDto

internal class ProductsLoader(
    private val repository: GoRepository,
    private val orgNum: String,
    private val orderId: String,
    private val cached: Boolean,
) {

    suspend operator fun invoke(): TableDataDto {
        val rpcClient = repository.client.getStorage()
        val request = MeasuringTicketsRequest(orgNum, orderId, cached = cached)

        val result = rpcClient.callRemote<JsonStringResult, MeasuringTicketsRequest>(
            methodName = "ProductsVM_JSON",
            adapter = MeasuringTicketsRequest.ADAPTER,
            request = request,
            responseAdapter = JsonStringResult.ADAPTER
        )
        return repository.json.json.decodeFromString<TableDataDto>(result.json)
    }
}
