/*
 * Fetches the department names for one organisation number with a single named remote call. The
 * JSON string it returns is decoded into a list of strings, using the JSON configuration held in
 * the data source's cache.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.serialization.decodeFromString
import no.callelor.common.JsonStringResult
import no.callelor.common.OrgNumRequest

internal class ContractorDepartmentsLoader(
    private val dataSource: ContractorDataSource,
    private val orgNum: String
) : suspend () -> List<String> {

    override suspend operator fun invoke(): List<String> {
        val storage = dataSource.api.getStorage()

        val result = storage.callRemote<JsonStringResult, OrgNumRequest>(
            methodName = "GetContractorDepartmentsJSON",
            adapter = OrgNumRequest.ADAPTER,
            request = OrgNumRequest(orgNum = orgNum),
            responseAdapter = JsonStringResult.ADAPTER
        )

        val json = result.json
        // An empty JSON string gives an empty list and never reaches the decoder.
        if (json.isEmpty()) return emptyList()

        return dataSource.cache.json.decodeFromString<List<String>>(json)
    }
}
