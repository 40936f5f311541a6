/*
 * Returns the generated kotlinx serializer for SearchResultOrderItemDto itself through an ordinary
 * instance method.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

class SearchResultOrderItemDtoCompanion {
    fun serializer(): KSerializer<SearchResultOrderItemDto> {
        return SearchResultOrderItemDto.serializer()
    }
}
