package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.EmptyRequest
import no.callelor.common.IdRequest

/**
 * Lambda wrapper for GetTeamMemberID Go function call.
 */
internal class FetchTeamMemberIdLambda(
    private val authenticationService: AuthenticationService,
) {
    /**
     * Returns null when the remote call answers with id 0, so callers never receive 0 as a real
     * team member id.
     */
    suspend operator fun invoke(): Long? {
        val requestData = EmptyRequest()
        val response = authenticationService.provider.storage.callRemote(
            "GetTeamMemberID", requestData, EmptyRequest.ADAPTER, IdRequest.ADAPTER,
        ) as IdRequest
        val id = response.id
        // A team member id of 0 means none is set
        return if (id != 0L) return id else null
    }
}
