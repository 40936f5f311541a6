/*
 * Forwards to the serializer() of nested GOOrganizationClientDto.Credential, so its KSerializer
 * can be reached through a top-level object.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

@Suppress("ClassName")
object GOOrganizationClientDtoCredentialCompanion {
    fun serializer(): KSerializer<GOOrganizationClientDto.Credential> = GOOrganizationClientDto.Credential.serializer()
}
