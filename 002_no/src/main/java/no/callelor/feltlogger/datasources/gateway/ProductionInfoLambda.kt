package no.callelor.feltlogger.datasources.gateway

import kotlinx.serialization.decodeFromString
import no.callelor.common.JsonStringResult
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.feltlogger.datasources.go.dtos.ProductionInfoDto

/**
 * go lambda: ProductionInfoJson.
 *
 * Fetches production info as a JSON string and decodes it into a
 * ProductionInfoDto with the shared Json instance.
 */
internal class ProductionInfoLambda(
	private val client : GoMapClient,
	private val orgNum : String,
	private val orderId : String
) {

	suspend operator fun invoke() : ProductionInfoDto {
		val request = MeasuringTicketsRequest(orgNum = orgNum, orderId = orderId)
		// The service returns the DTO as a JSON string inside a string result, not as a typed
		// message.
		val response = client.remote.service.callRemote("ProductionInfoJson", request, MeasuringTicketsRequest.ADAPTER, JsonStringResult.ADAPTER)
		// Malformed JSON or a mismatched shape throws a serialization exception instead of
		// returning a partial DTO.
		return client.jsonHolder.json.decodeFromString<ProductionInfoDto>(response.json)
	}

}
