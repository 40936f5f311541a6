package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.GeoJpgZipRequest
import no.callelor.common.GeoJpgZipResponse
import no.callelor.common.GeometryInput
import obfshim.a

/**
 * go lambda: GetGeoJpgZipArchive.
 *
 * Sends [pbGeoJpg], passed through its adapter, together with [filename]
 * and returns the archive value carried by the response.
 */
internal class GetGeoJpgZipArchiveLambda(
	private val client : GoMapClient,
	private val pbGeoJpg : GeometryInput,
	private val filename : String
) {

	suspend operator fun invoke() : l.f_2 {
		// [pbGeoJpg] is encoded with its own type adapter before it goes into the request, and
		// [filename] is passed as given.
		val request = GeoJpgZipRequest(
			input = GeometryInput.ADAPTER.a(pbGeoJpg),
			filename = filename
		)
		val response =
			client.remote.service.callRemote("GetGeoJpgZipArchive", request, GeoJpgZipRequest.ADAPTER, GeoJpgZipResponse.ADAPTER)
		// Only the value field of the response is returned to the caller.
		return response.value
	}

}
