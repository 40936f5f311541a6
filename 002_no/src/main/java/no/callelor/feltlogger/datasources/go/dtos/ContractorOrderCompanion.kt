/*
 * Hands out the generated serializer of the nested ContractorOrder type through an ordinary
 * instance method.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

class ContractorOrderCompanion {
    fun serializer(): KSerializer<SearchResultOrderItemDto.ContractorOrder> {
        return SearchResultOrderItemDto.ContractorOrder.serializer()
    }
}
