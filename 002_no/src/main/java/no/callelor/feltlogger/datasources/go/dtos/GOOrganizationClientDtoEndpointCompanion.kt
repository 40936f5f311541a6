/*
 * Forwards to the serializer() of nested GOOrganizationClientDto.Endpoint, so its KSerializer can
 * be reached through a top-level object.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

@Suppress("ClassName")
object GOOrganizationClientDtoEndpointCompanion {
    fun serializer(): KSerializer<GOOrganizationClientDto.Endpoint> = GOOrganizationClientDto.Endpoint.serializer()
}
