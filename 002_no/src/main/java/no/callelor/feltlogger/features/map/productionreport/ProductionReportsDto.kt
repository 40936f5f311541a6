/*
 * Serializable production report response for one organisation and order, where both reports share
 * one shape.
 */
package no.callelor.feltlogger.features.map.productionreport

import kotlinx.serialization.Serializable

/**
 * The two reports default to null, so a response lacking either still decodes.
 */
@Serializable
data class ProductionReportsDto(
        val orgNum: String,
        val orderID: String,
        val mapReport: ProductionReportDto? = null,
        val totalReport: ProductionReportDto? = null,
) {
    @Serializable
    data class ProductionReportDto(
        val esriPolygonJSON: String,
        val volumePerAssortment: Map<String, Double>,
        val numStems: Long,
        val numLogs: Long,
        val volume: Double,
        val avgVolume: Double,
    )
}
