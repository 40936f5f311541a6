/*
 * Builds one order item for an organisation number and order id by making two remote calls in
 * turn, one for the search-result row and one for the full order. Both use the same request type
 * and get back a JSON string. Each string is decoded into its own nested type, and the two results
 * are paired.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.serialization.decodeFromString
import no.callelor.common.JsonStringResult
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.feltlogger.datasources.go.dtos.SearchResultOrderItemDto

internal class ContractorOrderLoader(
    private val dataSource: ContractorDataSource,
    private val orgNum: String,
    private val orderId: String,
) : suspend () -> SearchResultOrderItemDto {

    override suspend operator fun invoke(): SearchResultOrderItemDto {
        val storage = dataSource.api.getStorage()

        // The search result row and the full order are fetched separately and combined
        val result1 = storage.callRemote<JsonStringResult, MeasuringTicketsRequest>(
            methodName = "GetContractorOrder_SearchResultRow",
            request = MeasuringTicketsRequest(orgNum, orderId),
            adapter = MeasuringTicketsRequest.ADAPTER,
            responseAdapter = JsonStringResult.ADAPTER
        )
        // Only this full-order request sets cached to false. The row request keeps the request
        // type's default for that flag.
        val result2 = storage.callRemote<JsonStringResult, MeasuringTicketsRequest>(
            methodName = "GetContractorOrder_Full",
            request = MeasuringTicketsRequest(orgNum, orderId, cached = false),
            adapter = MeasuringTicketsRequest.ADAPTER,
            responseAdapter = JsonStringResult.ADAPTER
        )

        // Decoding starts only after both calls have returned, so a failure in either call means
        // nothing is decoded.
        val order = dataSource.cache.json.decodeFromString<SearchResultOrderItemDto.ContractorOrder>(
            result2.json
        )
        val row = dataSource.cache.json.decodeFromString<SearchResultOrderItemDto.ContractorOrderSearchResult>(
            result1.json
        )
        // The order goes first and the row second, whatever order they were decoded in.
        return SearchResultOrderItemDto(order, row)
    }
}
