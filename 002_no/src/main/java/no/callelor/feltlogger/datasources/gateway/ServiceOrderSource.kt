/*
 * Wraps two service-order RPCs in RemoteCallHelper.callRemote. One is a status lookup built from
 * an OrderStatusRequest with its adapters, and the other is an export handed straight to the
 * storage client.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.OrderStatusRequest
import no.callelor.common.OrderStatusResponse
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class ServiceOrderSource(
    private val apiClient: GoInitializer,
) {

    /**
     * skipEverythingProdForwCall defaults to true, so callers must pass false to have it cleared
     * in the request.
     */
    suspend fun getOrderStatus(
        orgNum: String,
        orderId: String,
        skipEverythingProdForwCall: Boolean = true
    ): OrderStatusResponse = RemoteCallHelper.callRemote("GetOrderStatus") {
        apiClient.getStorage().callRemote(
            methodName = "GetOrderStatus",
            adapter = OrderStatusRequest.ADAPTER,
            responseAdapter = OrderStatusResponse.ADAPTER,
            request = OrderStatusRequest(
                orgNum = orgNum,
                orderID = orderId,
                skipEverythingProdForwCall = skipEverythingProdForwCall
            )
        )
    }

    suspend fun exportServiceOrder(orgNum: String, contractorOrderId: String) =
        RemoteCallHelper.callRemote("exportServiceOrder") {
            // No request object or adapters are built here, and the return type is whatever
            // exportServiceOrder returns.
            apiClient.getStorage().exportServiceOrder(orgNum, contractorOrderId)
        }
}
