/*
 * Calls the gateway's GetPBBoxes remote method with an empty request, logs how many boxes came
 * back, and returns the response unchanged.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.BoxListResponse
import no.callelor.common.EmptyRequest
import no.callelor.common.Logger

internal class BoxesFetch(private val settings: GoAdminSettingImpl) {
    suspend operator fun invoke(): BoxListResponse = settings.initConfig.rpcClient().callRemote(
        methodName = "GetPBBoxes", // The name of the method on the gateway
        request = EmptyRequest(),
        adapter = EmptyRequest.serializer,
        responseAdapter = BoxListResponse.serializer
    ).also {
        Logger.b(settings.logTag, "Boxes: ${it.boxes.size}")
    }
}
