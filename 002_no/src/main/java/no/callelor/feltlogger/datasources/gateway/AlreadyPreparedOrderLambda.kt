package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.EmptyRequest
import no.callelor.common.FileUpload
import no.callelor.common.Logger
import no.callelor.common.PrepStatusResponse

/**
 * go lambda: AlreadyPrepared_PBPrepareOfflineList.
 *
 * Fetches the offline-prep status list and finds the entry for [orderId].
 * Returns the matching FileUpload, or null if the response reports an
 * error or no entry matches the order.
 */
internal class AlreadyPreparedOrderLambda(
	private val client : GoMapClient,
	private val orgNum : String,
	private val orderId : String
) {

	suspend operator fun invoke() : FileUpload? {
		// [orgNum] is only logged here, because the request body is empty and lists status for
		// every order.
		Logger.log(client.logTag, "STATUS orgNum: $orgNum orderId: $orderId")
		val response : PrepStatusResponse =
			client.remote.service.callRemote("AlreadyPrepared_PBPrepareOfflineList", EmptyRequest(), EmptyRequest.ADAPTER, PrepStatusResponse.ADAPTER)

		// A non-empty error gives null, the same result as a missing order, so callers cannot tell
		// the two apart.
		if (response.error.isNotEmpty()) {
			Logger.log(client.logTag, "Failed to get prep status: ${response.error}")
			return null
		}

		// If several entries share [orderId], the first one in list order is returned.
		return response.items.find { it.orderId == orderId }
	}

}
