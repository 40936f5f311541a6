package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.EmptyRequest
import no.callelor.common.IdRequest
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class ContractorDataSource(
    internal val api: GoInitializer,
    internal val cache: JsonHolder,
) {

    /**
     * The loader gets this data source, so it can reach the api and cache. The remote name labels
     * the call for RemoteCallHelper.
     */
    suspend fun getContractorOrderSearchResultRow(
        id: String,
        cId: String
    ) = RemoteCallHelper.call(
        remoteName = "getContractorOrder_SearchResultRowJSON",
        body = ContractorOrderLoader(this, id, cId)
    )

    /**
     * The response is read with the IdRequest adapter, and only its value field is returned.
     */
    suspend fun getCacheDbSize() = RemoteCallHelper.call(
        remoteName = "cacheDbSize",
        body = {api.getRpcClient().callRemote(
            methodName = "CacheDbSize",
            request = EmptyRequest(),
            adapter = EmptyRequest.ADAPTER,
            responseAdapter = IdRequest.ADAPTER,
        ).id}
    )

    /**
     * The loading is done by ContractorDepartmentsLoader, which gets this data source and the id.
     */
    suspend fun getContractorDepartments(
        id: String,
    ) = RemoteCallHelper.call(
        remoteName = "getContractorDepartmentsJSON",
        body = ContractorDepartmentsLoader(this, id)
    )

    /**
     * All search options are handed to the loader unchanged. Sorting and the unbilled filter are
     * applied there or on the server.
     */
    suspend fun searchContractorOrders(
        contractorId: String,
        searchText: String,
        filterValue: String,
        descending: Boolean,
        unBilledOnly: Boolean
    ) = RemoteCallHelper.call(
        remoteName = "searchContractorOrdersJSON",
        body = ContractorOrderSearchLoader(
            this,
            contractorId,
            searchText,
            filterValue,
            descending,
            unBilledOnly,
        )
    )

}
