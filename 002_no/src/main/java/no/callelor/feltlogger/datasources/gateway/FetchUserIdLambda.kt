/*
 * Fetches the current user id by calling GetUserId with an empty request and reading userId from
 * the CurrentOrgResponse it decodes.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CurrentOrgResponse
import no.callelor.common.EmptyRequest

/**
 * Lambda wrapper for GetUserId Go function call.
 */
internal class FetchUserIdLambda(
    private val authenticationService: AuthenticationService,
) {
    suspend operator fun invoke(): String {
        val requestData = EmptyRequest()
        // There is no try here, so a failed call or cast reaches the caller as an exception.
        val response = authenticationService.provider.storage.callRemote(
            "GetUserId", requestData, EmptyRequest.ADAPTER, CurrentOrgResponse.ADAPTER,
        ) as CurrentOrgResponse
        return response.userId
    }
}
