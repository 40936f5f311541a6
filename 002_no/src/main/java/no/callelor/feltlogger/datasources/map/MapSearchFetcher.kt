/*
 * Fetches the map searches from the owner's data source and emits one result to the collector: a
 * success with the searches or, after logging, an error with the exception. Being a suspend
 * function of a collector, an instance can serve as a flow body.
 */
package no.callelor.feltlogger.datasources.map

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.SearchResult
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult

class MapSearchFetcher(
    private val owner: MapSearchDataSourceImpl
) : suspend (FlowCollector<Result2<SearchResult>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result2<SearchResult>>) = fetch(collector)

    internal suspend fun fetch(collector: FlowCollector<Result2<SearchResult>>) {
        val mapSearches: SearchResult = try {
            owner.dataSource.getMapSearches()
        } catch (e: Exception) {
            Logger.e(owner.logTag, "Failed to get map searches: ${e.message}")
            collector.emit(ErrorResult(e))
            // Return so that no success follows the error.
            return
        }
        // Emitted outside the try, so a collector that stops early is not answered with an error.
        collector.emit(SuccessResult(mapSearches))
    }
}
