/*
 * Gives kotlinx.serialization the shape of a measurement ticket detail: an updated number wrapping
 * a Detail record of volume, log count and four assortment lists.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class MeasurementTicketDetailDto(
    val updated: Double,
    val response: Detail,
) {
    /**
     * mDate decodes from an ISO-8601 date string via LocalDate's built-in serializer.
     */
    @Serializable
    data class Detail(
        val carrierName: String?,
        val deliveryMessageNum: String,
        val measuringMethodDescription: String,
        val numberOfLogs: Long,
        val volume: Double,
        val assortments: List<AssortmentItemDto>,
        val downgraded: List<AssortmentItemDto>,
        val wrecked: List<AssortmentItemDto>,
        val deduced: List<AssortmentItemDto>,
        val buyerName: String?,
        val mDate: LocalDate,
        val mLocationName: String,
    )
}
