/*
 * Sends the Logout command with an empty request and returns the decoded CommandResponse
 * unchanged. Any failure or bad cast propagates to the caller.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.EmptyRequest

/**
 * Lambda wrapper for Logout Go function call.
 */
internal class LogoutLambda(
    private val authenticationService: AuthenticationService,
) {
    suspend operator fun invoke(): CommandResponse {
        val requestData = EmptyRequest()
        return authenticationService.provider.storage.callRemote(
            "Logout", requestData, EmptyRequest.ADAPTER, CommandResponse.ADAPTER,
        ) as CommandResponse
    }
}
