/*
 * Calls the remote PrepareOffline method for one order of one organisation and reports the boolean
 * it answers with.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.BoolMessage
import no.callelor.common.Logger
import no.callelor.common.MeasuringTicketsRequest

internal class PrepareOffline(
    private val goMapClient: GoMapClient,
    private val orgNum: String,
    private val orderId: String,
) {
    suspend operator fun invoke(): Boolean {
        // The log line is written before the call, so the attempt is recorded even when the call
        // then throws.
        Logger.log(tag = goMapClient.tag, message = "PREPARE orgNum: $orgNum orderId: $orderId")
        val result = goMapClient.remote.client().callRemote(
            methodName = "PrepareOffline",
            request = MeasuringTicketsRequest(orgNum, orderId),
            adapter = MeasuringTicketsRequest,
            responseAdapter = BoolMessage,
        )
        // Unwraps the reply's value into a plain Boolean for the caller.
        return result.value
    }
}
