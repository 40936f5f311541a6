/*
 * Serializable pair of integers: a polygon count and a total area.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.Serializable

@Serializable
data class ProductionInfoDto(
    val numPolygons: Int,
    val totalArea: Int,
)
