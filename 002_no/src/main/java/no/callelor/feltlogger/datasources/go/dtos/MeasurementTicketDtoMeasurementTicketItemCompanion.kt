/*
 * Forwards to the serializer() of the nested MeasurementTicketDto.MeasurementTicketItem type, so
 * its KSerializer can be reached through a top-level object.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

@Suppress("ClassName")
object MeasurementTicketDtoMeasurementTicketItemCompanion {
    fun serializer(): KSerializer<MeasurementTicketDto.MeasurementTicketItem> =
        MeasurementTicketDto.MeasurementTicketItem.serializer()
}
