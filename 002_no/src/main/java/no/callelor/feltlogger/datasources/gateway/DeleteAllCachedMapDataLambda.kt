package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.BoolMessage
import no.callelor.common.EmptyRequest
import no.callelor.common.Logger

/**
 * go lambda: DeleteAllCachedMapData.
 *
 * Asks the remote service to delete all cached map data. Returns the
 * boolean value carried by the response.
 */
internal class DeleteAllCachedMapDataLambda(private val client : GoMapClient) {

	suspend operator fun invoke() : Boolean {
		Logger.log(client.logTag, "Delete all cached map data")

		val response =
			client.remote.service.callRemote("DeleteAllCachedMapData", EmptyRequest(), EmptyRequest.ADAPTER, BoolMessage.ADAPTER)
		return response.value
	}

}
