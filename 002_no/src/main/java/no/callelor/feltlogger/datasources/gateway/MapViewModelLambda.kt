package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.MapViewModelResponse
import no.callelor.common.MeasuringTicketsRequest

/**
 * go lambda: MapViewModel_PBMapViewModel.
 *
 * Fetches the map view-model for [orgNum] and [orderId] and returns the
 * response as received.
 */
internal class MapViewModelLambda(
	private val client : GoMapClient,
	private val orgNum : String,
	private val orderId : String
) {

	suspend operator fun invoke() : MapViewModelResponse {
		// The measuring-tickets request type is reused here to carry [orgNum] and [orderId].
		val request = MeasuringTicketsRequest(orgNum = orgNum, orderId = orderId)
		// The response is returned as received, without checking for errors.
		return client.remote.service.callRemote("MapViewModel_PBMapViewModel", request, MeasuringTicketsRequest.ADAPTER, MapViewModelResponse.ADAPTER)
	}

}
