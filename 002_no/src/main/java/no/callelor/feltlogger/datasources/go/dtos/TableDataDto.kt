/*
 * Holds a titled table of string rows and a numeric updated value.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.Serializable

@Serializable
data class TableDataDto(val title: String, val values: List<List<String>>, val updated: Double)
