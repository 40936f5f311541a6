package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.ElevationRequest
import no.callelor.common.ElevationResponse

/**
 * go lambda: ElevationForEsriGeometry.
 *
 * Looks up elevation for a geometry JSON string and returns the
 * ElevationResponse as received.
 */
internal class ElevationForGeometryLambda(
	private val client : GoMapClient,
	private val geometryJson : String
) {

	suspend operator fun invoke() : ElevationResponse {
		val request = ElevationRequest(geometryJson)
		// [geometryJson] is sent unchanged inside the request, and the response comes back without
		// any checks.
		return client.remote.service.callRemote("ElevationForEsriGeometry", request, ElevationRequest.ADAPTER, ElevationResponse.ADAPTER)
	}

}
