/*
 * Hands out the generated serializer of the nested ContractorOrderSearchResult type through an
 * ordinary instance method, without needing the outer class.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

class ContractorOrderSearchResultCompanion {
    fun serializer(): KSerializer<SearchResultOrderItemDto.ContractorOrderSearchResult> {
        return SearchResultOrderItemDto.ContractorOrderSearchResult.serializer()
    }
}
