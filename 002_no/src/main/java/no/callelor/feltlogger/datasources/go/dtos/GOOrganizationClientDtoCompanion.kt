/*
 * Forwards to GOOrganizationClientDto.serializer(), so its KSerializer can be reached through this
 * standalone object.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

@Suppress("ClassName")
object GOOrganizationClientDtoCompanion {
    fun serializer(): KSerializer<GOOrganizationClientDto> = GOOrganizationClientDto.serializer()
}
