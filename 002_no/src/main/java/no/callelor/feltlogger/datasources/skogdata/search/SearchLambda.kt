/*
 * Runs one contractor order search as a flow body. It emits a loading state and calls the owner's
 * data source with the captured filters. It then emits either the results as a success or the
 * caught exception as an error. Because it is a suspend function type taking a FlowCollector, it
 * can be passed where a flow builder expects its block.
 */
package no.callelor.feltlogger.datasources.skogdata.search

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.feltlogger.datasources.go.dtos.SearchResultOrderItemDto

internal class SearchLambda(
    private val owner: SkogDataOrderDataSource,
    private val orgNum: String,
    private val freeText: String,
    private val departmentFilter: String,
    private val everythingProduced: Boolean,
    private val everythingDeliveredToRoad: Boolean,
) : suspend (FlowCollector<Result2<List<SearchResultOrderItemDto>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result2<List<SearchResultOrderItemDto>>>) {
        collector.emit(LoadingResult)
        try {
            val result = owner.dataSource.searchContractorOrders(
                orgNum,
                freeText,
                departmentFilter,
                everythingProduced,
                everythingDeliveredToRoad
            )
            collector.emit(SuccessResult(result))
        } catch (exception: Exception) {
            // Only the free text is logged, not the other filters.
            Logger.e(owner.logTag, "Failed for search: $freeText", exception)
            collector.emit(ErrorResult(exception))
        }
    }
}
