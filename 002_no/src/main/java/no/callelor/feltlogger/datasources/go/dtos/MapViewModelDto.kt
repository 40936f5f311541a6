/*
 * Bundles a MapViewModelResponse with its MapOrder, a MainTracking that may be null, and the
 * haveMapSearch flag.
 */
package no.callelor.feltlogger.datasources.go.dtos

import no.callelor.common.MapViewModelResponse

data class MapViewModelDto(
    val pbMapViewModel: MapViewModelResponse,
    val order: MapOrder,
    val mainTracking: MainTracking?,
    val haveMapSearch: Boolean,
)
