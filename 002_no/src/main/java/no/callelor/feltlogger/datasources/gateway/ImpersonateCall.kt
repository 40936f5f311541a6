/*
 * Calls the remote Impersonate method with an on/off flag and an auth URL, and returns the raw
 * command response, leaving any error flag in it for the caller.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.ImpersonateRequest

internal class ImpersonateCall(
    private val host: Impersonator,
    private val impersonate: Boolean,
    private val authUrl: String
) : suspend () -> CommandResponse {
    override suspend operator fun invoke(): CommandResponse {
        val c = host.dataSource.remote
        val r = ImpersonateRequest(impersonate, authUrl)
        return c.callRemote("Impersonate", r, ImpersonateRequest.ADAPTER, CommandResponse.ADAPTER)
    }
}
