/*
 * Calls the remote SmoothingFilterStop method and returns whatever it answers with.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.EmptyRequest

internal class StopSmoothingFilter(private val goMapClient: GoMapClient) {
    /**
     * The request is built with no arguments, so the client is the only input this call needs.
     */
    suspend operator fun invoke() = goMapClient.remote.client().callRemote(
        methodName = "SmoothingFilterStop",
        request = EmptyRequest(),
        adapter = EmptyRequest,
        responseAdapter = CommandResponse,
    )
}
