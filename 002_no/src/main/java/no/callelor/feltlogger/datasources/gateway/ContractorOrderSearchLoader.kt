/*
 * Runs one remote order search for an organisation number, with free text, a department filter and
 * two boolean flags. The JSON string reply is decoded into a list of order items using the cache's
 * JSON configuration.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.serialization.decodeFromString
import no.callelor.common.JsonStringResult
import no.callelor.common.SearchContractorOrdersRequest
import no.callelor.feltlogger.datasources.go.dtos.SearchResultOrderItemDto

internal class ContractorOrderSearchLoader(
    private val dataSource: ContractorDataSource,
    private val orgNum: String,
    private val freeText: String,
    private val departmentFilter: String,
    private val everythingProduced: Boolean,
    private val everythingDeliveredToRoad: Boolean
) : suspend () -> List<SearchResultOrderItemDto> {

    override suspend operator fun invoke(): List<SearchResultOrderItemDto> {
        val storage = dataSource.api.getStorage()

        val result = storage.callRemote<JsonStringResult, SearchContractorOrdersRequest>(
            methodName = "SearchContractorOrdersJSON",
            request = SearchContractorOrdersRequest(orgNum, freeText, departmentFilter, everythingProduced, everythingDeliveredToRoad),
            adapter = SearchContractorOrdersRequest.ADAPTER,
            responseAdapter = JsonStringResult.ADAPTER
        )
        return dataSource.cache.json.decodeFromString<List<SearchResultOrderItemDto>>(result.json)
    }
}
