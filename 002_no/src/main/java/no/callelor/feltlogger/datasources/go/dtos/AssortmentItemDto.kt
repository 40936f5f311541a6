/*
 * Serializable log count and volume for one assortment; a missing name decodes as an empty string.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.Serializable

@Serializable
data class AssortmentItemDto(
    val assortmentName: String = "",
    val numberOfLogs: Long,
    val volume: Double
)
