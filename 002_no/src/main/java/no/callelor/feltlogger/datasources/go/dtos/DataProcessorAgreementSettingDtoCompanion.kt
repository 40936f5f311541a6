/*
 * Forwards to DataProcessorAgreementSettingDto.serializer(), so callers can get that KSerializer
 * through this standalone object.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

@Suppress("ClassName")
object DataProcessorAgreementSettingDtoCompanion {
    fun serializer(): KSerializer<DataProcessorAgreementSettingDto> = DataProcessorAgreementSettingDto.serializer()
}
