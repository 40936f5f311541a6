package no.callelor.feltlogger.datasources.report

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Builds a fresh SwitchStatusCheck on every collect, so each collection queries the data source
 * again with the same isHarvester, orgNum and orderId.
 */
class ProductionSwitchCollector(
    private val dataSource: ReportDataSource,
    private val isHarvester: Boolean,
    private val orgNum: String,
    private val orderId: String,
) {
    /**
     * Forwards every value of the flow from [SwitchStatusCheck.check] to [collector].
     *
     * @param collector The downstream FlowCollector to receive boolean switch status emissions.
     * @param refresh The current refresh request; not used here.
     */
    suspend fun collect(collector: FlowCollector<Boolean>, refresh: RefreshRequest?) {
        // emitAll suspends until the inner flow completes, so collect returns only after both
        // switch values have been emitted.
        collector.emitAll(
            SwitchStatusCheck(dataSource, isHarvester, orgNum, orderId)
                .check()
        )
    }
}
