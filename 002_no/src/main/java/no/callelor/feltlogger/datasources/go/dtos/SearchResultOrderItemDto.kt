/*
 * Holds one order search hit as two serializable parts: the contractor order, with its nested
 * order record, and the search summary of parties and volume. Every property is required and
 * non-null, so decoding fails if any field is missing or null.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.Serializable

@Serializable
data class SearchResultOrderItemDto(
    val contractorOrder: ContractorOrder,
    val contractorOrderSearchResult: ContractorOrderSearchResult,
) {
    @Serializable
    data class ContractorOrder(
        val orderId: String,
        val order: Order,
        val ownershipMark: String,
        val everythingDeliveredToRoad: Boolean,
        val everythingProduced: Boolean,
        val serviceItemNum: Int,
        val serviceOrderId: String,
    ) {
        /**
         * Decoded from the nested object under the order key of ContractorOrder.
         */
        @Serializable
        data class Order(
            val orderNum: Long,
            val orderTypeNum: Int,
            val orderStatusNum: Int,
            val message: String,
        )
    }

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
