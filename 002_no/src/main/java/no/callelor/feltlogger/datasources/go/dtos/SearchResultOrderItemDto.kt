package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.Serializable

class SearchResultOrderItemDto {
    /**
     * Every field is required and non-null, so decoding fails if the response omits any one.
     */
    @Serializable
    data class ContractorOrderSearchResult(
        val connectedTradeOrderNum: String,
        val originalSupplierName: String,
        val buyerPartyName: String,
        val buyerPartyDepartmentName: String,
        val sellerPartyName: String,
        val sellerPartyDepartmentName: String,
        val volume: Int,
    )
}
