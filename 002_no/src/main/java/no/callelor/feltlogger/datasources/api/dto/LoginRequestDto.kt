/*
 * Serializable login payload carrying the bruker and pass fields.
 */
package no.callelor.feltlogger.datasources.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequestDto(
    val bruker: String,
    val pass: String
)
