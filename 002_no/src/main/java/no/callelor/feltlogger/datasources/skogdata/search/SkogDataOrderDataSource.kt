package no.callelor.feltlogger.datasources.skogdata.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.common.Logger
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.feltlogger.datasources.gateway.ContractorDataSource
import no.callelor.feltlogger.datasources.go.dtos.SearchResultOrderItemDto

class SkogDataOrderDataSource(
    internal val dataSource: ContractorDataSource
) {
    internal val logTag = "SkogDataOrderDataSource"

    fun getDepartments(orgNum: String): Flow<Result2<List<String>>> = flow {
        emit(LoadingResult)
        try {
            // Any failure is reported as an empty success, so collectors cannot tell "no
            // departments" from an error.
            emit(SuccessResult(dataSource.getContractorDepartments(orgNum)))
        } catch (e: Exception) {
            Logger.a(logTag, "Failed for departments: $orgNum", e)
            emit(SuccessResult(emptyList()))
        }
    }

    /**
     * Exceptions are not caught here, unlike the flow methods.
     */
    suspend fun searchOrderItem(orgNum: String, orderId: String): SearchResultOrderItemDto? {
        return dataSource.getContractorOrderSearchResultRow(orgNum, orderId)
    }

    fun searchOrders(
        orgNumber: String,
        departments: String,
        searchString: String,
        isFilterableQuery: Boolean,
        isInitialSync: Boolean
    ): Flow<Result2<List<SearchResultOrderItemDto>?>> = flow {
        try {
            // The fourth argument is true only for non-filterable queries; the fifth is true for
            // every non-filterable query and for filterable ones only on initial sync. For
            // example, filterable and not initial gives false, false.
            emit(
                dataSource.searchOrders(orgNumber, departments, searchString, !isFilterableQuery, ((isInitialSync && isFilterableQuery) || !isFilterableQuery))
            )
        } catch (e: Exception) {
            Logger.d(logTag, "Failed to search orders", e)
            emit(ErrorResult(e))
        }
    }

    fun observeCacheSize(): Flow<Long?> = flow {
        try {
            // A null emission means either the source returned null or the lookup failed.
            emit(dataSource.getCacheDbSize())
        } catch (e: Exception) {
            Logger.a(logTag, "Failed to get db cache size", e)
            emit(null)
        }
    }
}
