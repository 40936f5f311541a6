package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CurrentOrgResponse
import no.callelor.common.IdentifyRequest

/**
 * go lambda: Identify.
 *
 * Runs an identify at ([x], [y]) over [listOfLayer] for the given map width
 * and spatial reference, and returns the string value of the response.
 */
internal class IdentifyLambda(
	private val client : GoMapClient,
	private val listOfLayer : List<String>,
	private val x : Double,
	private val y : Double,
	private val mapWidthInMeters : Double,
	private val spatialReferenceId : Long
) {

	suspend operator fun invoke() : String {
		// [x] goes into the length field and [y] into the height field, and simple mode is always
		// off.
		val request = IdentifyRequest(
			listOfLayer = listOfLayer,
			length = x,
			height = y,
			mapWidthInMeters = mapWidthInMeters,
			srid = spatialReferenceId.toInt(),
			simple = false
		)
		val response = client.remote.service.callRemote("Identify", request, IdentifyRequest.ADAPTER, CurrentOrgResponse.ADAPTER)
		return response.org_num
	}

}
