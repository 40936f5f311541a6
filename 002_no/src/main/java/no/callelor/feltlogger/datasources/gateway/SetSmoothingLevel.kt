/*
 * Sends an integer smoothing level to the remote SetSmoothingLevel method and returns its
 * CommandResponse.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.IdRequest

internal class SetSmoothingLevel(
    private val goMapClient: GoMapClient,
    private val level: Int,
) {
    /**
     * The level travels in an IdRequest widened to Long; for example level 3 is sent as 3L.
     */
    suspend operator fun invoke(): CommandResponse = goMapClient.remote.client().callRemote(
        methodName = "SetSmoothingLevel",
        request = IdRequest(level.toLong()),
        adapter = IdRequest,
        responseAdapter = CommandResponse,
    )
}
