/*
 * Requests the key-figure detail view model for one order and an optional assortment number. The
 * organisation number, order id and cache flag go into a measuring-tickets request, which is
 * nested with the order and assortment numbers. The decoded reply is returned directly.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.KeyFiguresDetailRequest
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.feltlogger.keyfigures.KeyFiguresDetailViewModel

internal class KeyFiguresDetailLoader(
    private val repository: GoRepository,
    private val orgNum: String,
    private val orderId: String,
    private val cached: Boolean,
    private val orderNum: String,
    private val assortmentNum: String?,
) {

    suspend operator fun invoke(): KeyFiguresDetailViewModel {
        val rpcClient = repository.client.getStorage()
        val rpcRequest = MeasuringTicketsRequest(orgNum, orderId, cached = cached)
        // A null assortment number is sent as an empty string.
        val request = KeyFiguresDetailRequest(rpcRequest, orderNum, assortmentNum ?: "")
        return rpcClient.callRemote(
            methodName = "KeyFiguresDetailVM",
            adapter = KeyFiguresDetailRequest.ADAPTER,
            request = request,
            responseAdapter = KeyFiguresDetailViewModel.ADAPTER
        )
    }
}
