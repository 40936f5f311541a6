/*
 * Re-runs a production report source flow while the repository client keeps reporting completed
 * mapping for a key. Observed items are narrowed to reports containing the key and reduced to
 * their isMappingComplete flag. Collection stops at the first incomplete report.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile

internal class ProductionReportCollector(
    private val repository: CachedFlowRepository,
    private val sourceFlow: () -> Flow<Production.ProductionReport>,
) {
    // Every completed state for the given key switches to a fresh collection of the source flow.
    suspend fun collect(collector: FlowCollector<Production.ProductionReport>, key: String) {
        // emitAll suspends until the chain ends. For flags true, true, false, two source
        // collections start, the first is cancelled when the second begins, and collect returns
        // once that second one finishes.
        collector.emitAll(
            repository.client
                .observe()
                .filterIsInstance<Production.ProductionReport>()
                .filter { report -> report.contains(key) }
                .map { report -> report.isMappingComplete }
                .takeWhile { mappingIsComplete -> mappingIsComplete }
                .flatMapLatest { sourceFlow() }
        )
    }
}
