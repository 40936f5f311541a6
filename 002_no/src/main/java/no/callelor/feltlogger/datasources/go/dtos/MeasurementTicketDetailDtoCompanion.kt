/*
 * Forwards to MeasurementTicketDetailDto.serializer(), so its KSerializer can be reached through
 * this standalone object.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

@Suppress("ClassName")
object MeasurementTicketDetailDtoCompanion {
    fun serializer(): KSerializer<MeasurementTicketDetailDto> = MeasurementTicketDetailDto.serializer()
}
