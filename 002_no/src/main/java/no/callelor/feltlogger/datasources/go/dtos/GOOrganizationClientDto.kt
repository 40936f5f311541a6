/*
 * Serializable data holding a client's credential and endpoint, with getters that return the same
 * stored values under other property names.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.Serializable

@Serializable
data class GOOrganizationClientDto(
    val credential: Credential,
    val endpoint: Endpoint,
) {
    /** The login GO holds for the client. */
    val credentials: Credential get() = credential

    @Serializable
    data class Credential(
        val username: String,
        val password: String,
        val orgnum: String,
    ) {
        /**
         * These getters have no backing field, so kotlinx.serialization encodes and decodes only
         * username, password and orgnum.
         */
        val orgNum: String get() = orgnum
        val userName: String get() = username
    }

    @Serializable
    data class Endpoint(
        val endpointUrl: String,
        val clientName: String,
        val orgNum: String,
        val appEnvironment: String,
    )
}
