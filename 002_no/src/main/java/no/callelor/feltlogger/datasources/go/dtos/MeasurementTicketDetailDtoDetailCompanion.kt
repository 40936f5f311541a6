/*
 * Forwards to the serializer() of nested MeasurementTicketDetailDto.Detail, so its KSerializer can
 * be reached through a top-level object.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

@Suppress("ClassName")
object MeasurementTicketDetailDtoDetailCompanion {
    fun serializer(): KSerializer<MeasurementTicketDetailDto.Detail> = MeasurementTicketDetailDto.Detail.serializer()
}
