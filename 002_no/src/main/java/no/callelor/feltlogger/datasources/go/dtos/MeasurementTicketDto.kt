/*
 * Serializable response holding an updated number and a list of nested measurement ticket items.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.b.G
import kotlinx.serialization.Serializable

@Serializable
data class MeasurementTicketDto(
    val updated: Double,
    val response: List<MeasurementTicketItem>
) {
    /**
     * Of the item fields, only buyerName is declared nullable.
     */
    @Serializable
    data class MeasurementTicketItem(
        val measuringTicketId: String,
        val mDate: G,
        val documentNum: String,
        val mLocationName: String,
        val buyerName: String?
    )
}
