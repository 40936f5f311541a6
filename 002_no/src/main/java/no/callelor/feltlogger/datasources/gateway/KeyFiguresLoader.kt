/*
 * Requests the key-figure view model for one order. A measuring-tickets request holding the
 * organisation number, order id and cache flag is nested inside a key-figures request with the
 * order number. The response adapter decodes the reply straight into the view model, without a
 * JSON string step.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.KeyFiguresRequest
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.feltlogger.keyfigures.KeyFiguresViewModel

internal class KeyFiguresLoader(
    private val repository: GoRepository,
    private val orgNum: String,
    private val orderId: String,
    private val cached: Boolean,
    private val orderNum: String,
) {

    suspend operator fun invoke(): KeyFiguresViewModel {
        val rpcClient = repository.client.getStorage()
        val rpcRequest = MeasuringTicketsRequest(orgNum, orderId, cached = cached)
        val request = KeyFiguresRequest(rpcRequest, orderNum)
        return rpcClient.callRemote(
            methodName = "KeyFiguresVM",
            adapter = KeyFiguresRequest.ADAPTER,
            request = request,
            responseAdapter = KeyFiguresViewModel.ADAPTER
        )
    }
}
