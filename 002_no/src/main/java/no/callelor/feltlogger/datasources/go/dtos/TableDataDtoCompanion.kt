/*
 * Returns the generated kotlinx serializer for TableDataDto through an instance method.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

class TableDataDtoCompanion {
    fun serializer(): KSerializer<TableDataDto> {
        return TableDataDto.serializer()
    }
}
