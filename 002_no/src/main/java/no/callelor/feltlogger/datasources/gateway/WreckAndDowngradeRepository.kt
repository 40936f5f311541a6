/*
 * Fetches wreck-and-downgrade data for one organisation and order through the client's storage
 * remote call, either per assortment or as a total. Both methods send the same OrgOrderArgs and
 * get back a JSON string. They decode that string into WreckAndDowngradeDto with the shared
 * JsonHolder settings, all inside RemoteCallHelper.call.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.JsonStringResult
import no.callelor.common.OrgOrderArgs
import no.callelor.feltlogger.datasources.go.dtos.WreckAndDowngradeDto
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class WreckAndDowngradeRepository(private val client: GoInitializer, private val jsonHolder: JsonHolder) {

    suspend fun fetchWreckAndDowngradePerAssortment(
        orgNum: String,
        orderNumber: String,
        cached: Boolean,
    ): WreckAndDowngradeDto {
        return RemoteCallHelper.call("wreckAndDowngradePerAssortmentVM_JSON") {
            val response = client.storage.callRemote(
                "WreckAndDowngradePerAssortmentVM_JSON",
                OrgOrderArgs(orgNum, orderNumber, cached),
                OrgOrderArgs.internalSerialize,
                JsonStringResult.internalSerialize,
            )
            val answer = response.json
            // Malformed or mismatched JSON makes decodeFromString throw inside the helper block.
            jsonHolder.json.decodeFromString(WreckAndDowngradeDto.serializer(), answer)
        }
    }

    suspend fun fetchWreckAndDowngradeTotal(
        orgNum: String,
        orderNumber: String,
        cached: Boolean,
    ): WreckAndDowngradeDto {
        return RemoteCallHelper.call("wreckAndDowngradeTotalVM_JSON") {
            val response = client.storage.callRemote(
                "WreckAndDowngradeTotalVM_JSON",
                OrgOrderArgs(orgNum, orderNumber, cached),
                OrgOrderArgs.internalSerialize,
                JsonStringResult.internalSerialize,
            )
            val answer = response.json
            // This uses the same DTO type as the per-assortment call, so both answers share one
            // shape.
            jsonHolder.json.decodeFromString(WreckAndDowngradeDto.serializer(), answer)
        }
    }
}
