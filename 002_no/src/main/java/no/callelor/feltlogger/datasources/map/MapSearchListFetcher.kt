package no.callelor.feltlogger.datasources.map

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.SearchItem
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult

class MapSearchListFetcher(
    private val owner: MapSearchDataSourceImpl
) : suspend (FlowCollector<Result2<SearchItem>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result2<SearchItem>>) = fetch(collector)

    /**
     * Emits a single SearchItem, the municipality, wrapped as success, or the exception as an
     * ErrorResult.
     */
    internal suspend fun fetch(collector: FlowCollector<Result2<SearchItem>>) {
        val municipality: SearchItem = try {
            owner.dataSource.getMunicipality()
        }  catch (e: Exception) {
            // The log message says "map searches" although this path fetches the municipality.
            Logger.e(owner.logTag, "Failed to get map searches: ${e.message}")
            collector.emit(ErrorResult(e))
            return
        }
        // Emit the municipality search result, outside the try, so a collector that stops early
        // is not answered with an error.
        collector.emit(SuccessResult(municipality))
    }
}
