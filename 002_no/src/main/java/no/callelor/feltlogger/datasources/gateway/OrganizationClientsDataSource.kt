/*
 * Loads the organization's client list with one parameterless RPC: an empty request goes out, the
 * reply is decoded as OrganizationClientsResponse, and only its items are returned. The call runs
 * inside RemoteCallHelper.call.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.EmptyRequest
import no.callelor.common.OrganizationClientsResponse
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class OrganizationClientsDataSource(
    private val api: GoInitializer
) {
    suspend fun getOrganizationClients() = RemoteCallHelper.call(
        remoteName = "GetOrganizationClients",
        body = {api.getRpcClient().callRemote(
            methodName = "GetOrganizationClients",
            request = EmptyRequest(),
            adapter = EmptyRequest.ADAPTER,
            responseAdapter = OrganizationClientsResponse.ADAPTER
        ).items}
    )
}
