/*
 * Serializable request body naming one file through its filename field.
 */
package no.callelor.feltlogger.datasources.skogdata.job.dto

import kotlinx.serialization.Serializable

@Serializable
data class FileItemGoRequestDto(
    val filename: String
)
