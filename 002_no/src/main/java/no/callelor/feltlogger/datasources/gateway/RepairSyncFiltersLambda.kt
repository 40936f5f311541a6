/*
 * Wraps the RepairSyncFilters RPC as a suspend callable that holds the list of active order IDs.
 * Each invoke gets the RPC client from the provider and returns the full CommandResponse.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.RepairSyncFiltersRequest

internal class RepairSyncFiltersLambda(
    private val client: SkogdataClient,
    private val activeOrderIDs: List<String>
) {

    suspend operator fun invoke() =
        client.clientProvider.getRpcClient().callRemote(
            methodName = "RepairSyncFilters",
            request = RepairSyncFiltersRequest(activeOrderIDs),
            adapter = RepairSyncFiltersRequest.ADAPTER,
            responseAdapter = CommandResponse.ADAPTER
        )
}
