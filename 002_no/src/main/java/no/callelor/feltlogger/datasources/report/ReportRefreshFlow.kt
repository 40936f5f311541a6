package no.callelor.feltlogger.datasources.report

import kotlinx.coroutines.a.c
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import no.callelor.common.ProductionFlags
import no.callelor.common.model.Result2

/**
 * Holds orderId and orgNum so each collect can pass them with the refresh request to a new
 * ReportViewModelLoader.
 */
class ReportRefreshFlow(
    private val dataSource: ReportDataSource,
    private val orderId: String,
    private val orgNum: String,
) {
    /**
     * Forwards the results of [ReportViewModelLoader.load], passed through `c`, to the downstream collector.
     *
     * @param refresh The current refresh request, or null.
     */
    suspend fun collect(collector: FlowCollector<Result2<out ProductionFlags>>, refresh: RefreshRequest?) {
        // Each collect starts a new load, so a refresh request triggers a fresh fetch instead of
        // reusing earlier results.
        collector.emitAll(
            ReportViewModelLoader(
                dataSource = dataSource,
                orderId = orderId,
                orgNum = orgNum,
                refresh = refresh
            ).load().c()
        )
    }
}
