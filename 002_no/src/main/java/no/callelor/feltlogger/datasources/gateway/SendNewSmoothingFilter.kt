/*
 * Calls the remote NewSmoothingFilter method with the organisation number, order id and role taken
 * at construction.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.NewSmoothingFilterRequest

internal class SendNewSmoothingFilter(
    private val goMapClient: GoMapClient,
    private val orgNum: String,
    private val orderId: String,
    private val role: String,
) {
    // The response is ignored; callers only wait for the call to complete.
    suspend operator fun invoke() {
        // Nothing here catches errors, so a failing remote call propagates to the caller as an
        // exception instead of completing quietly.
        goMapClient.remote.client().callRemote(
            methodName = "NewSmoothingFilter",
            request = NewSmoothingFilterRequest(orgNum, orderId, role),
            adapter = NewSmoothingFilterRequest,
            responseAdapter = CommandResponse,
        )
    }
}
