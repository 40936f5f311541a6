/*
 * Returns the kotlinx serializer of SmoothFilterResultDto to code that asks this object.
 */
package no.callelor.feltlogger.datasources.map

import kotlinx.serialization.KSerializer

object SmoothFilterResultDtoCompanion {

    fun serializer(): KSerializer<SmoothFilterResultDto> {
        return SmoothFilterResultDto.serializer()
    }
}
