package no.callelor.feltlogger.datasources.api.dto

import kotlinx.serialization.Serializable

/**
 * farmPropertyConfirmation defaults to null, so responses without it still decode.
 */
@Serializable
data class NibioSearchResultDto(
    val jobId: String,
    val farmPropertyConfirmation: FarmPropertyConfirmation? = null,
) {

    @Serializable
    data class FarmPropertyConfirmation(
        // Spelling matches the key sent by the service
        val boudingBox: String,
    )
}
