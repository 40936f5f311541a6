/*
 * Client map state that bundles a MapViewModelDto with a nullable title and a MapOperationMode.
 */
package no.callelor.feltlogger.features.map.ui

import no.callelor.feltlogger.datasources.go.dtos.MapViewModelDto

data class MapViewModel(
    val mapViewModelDto: MapViewModelDto,
    val title: String?,
    val mapOperationMode: MapOperationMode
) : ClientMapState()
