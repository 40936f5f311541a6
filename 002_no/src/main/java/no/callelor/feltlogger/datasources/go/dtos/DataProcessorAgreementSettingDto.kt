/*
 * Serializable per-organisation setting; no field has a default, so decoding fails when any is
 * missing.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.Serializable

@Serializable
data class DataProcessorAgreementSettingDto(
    val orgNum: String,
    val enabled: Boolean,
    val canEdit: Boolean,
    val clientName: String
)
