/*
 * Asks the remote side, through the storage's callRemote, whether OrgAdminShouldShow holds,
 * sending an empty request and reading the BoolMessage value.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.BoolMessage
import no.callelor.common.EmptyRequest
import no.callelor.common.Logger

/**
 * Lambda wrapper for OrgAdminShouldShow Go function call.
 */
internal class FetchOrgAdminShouldShowLambda(
    private val authenticationService: AuthenticationService,
) {
    suspend operator fun invoke(): Boolean {
        return try {
            val requestData = EmptyRequest()
            val response =
                authenticationService.provider.storage.callRemote(
                    "OrgAdminShouldShow" ,
                    requestData,
                    EmptyRequest.ADAPTER,
                    BoolMessage.ADAPTER
                ) as BoolMessage
            response.value
        } catch (e: Exception) {
            // Any exception, including a failed cast of the response, is logged under the
            // service's logger tag and becomes false. Callers therefore cannot tell a failure from
            // a real false.
            Logger.error(
                authenticationService.loggerTag,
                "Failed to get orgAdminShouldShow",
                e,
            )
            false
        }
    }
}
