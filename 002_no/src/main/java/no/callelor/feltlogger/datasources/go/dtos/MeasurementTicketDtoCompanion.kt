/*
 * Forwards to MeasurementTicketDto.serializer(), so its KSerializer can be reached through this
 * standalone object.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

@Suppress("ClassName")
object MeasurementTicketDtoCompanion {
    fun serializer(): KSerializer<MeasurementTicketDto> = MeasurementTicketDto.serializer()
}
