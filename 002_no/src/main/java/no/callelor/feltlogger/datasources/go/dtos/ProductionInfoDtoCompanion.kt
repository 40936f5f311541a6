/*
 * Returns the generated kotlinx serializer for ProductionInfoDto through an ordinary instance
 * method.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

class ProductionInfoDtoCompanion {
    fun serializer(): KSerializer<ProductionInfoDto> {
        return ProductionInfoDto.serializer()
    }
}
