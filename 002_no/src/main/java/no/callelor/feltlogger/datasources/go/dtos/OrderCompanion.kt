/*
 * Hands out the generated serializer of the doubly nested Order type through an ordinary instance
 * method.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

class OrderCompanion {
    fun serializer(): KSerializer<SearchResultOrderItemDto.ContractorOrder.Order> {
        return SearchResultOrderItemDto.ContractorOrder.Order.serializer()
    }
}
