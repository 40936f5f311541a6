package no.callelor.feltlogger.datasources.report

import kotlinx.coroutines.a.c
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.model.Result2
import no.callelor.feltlogger.keyfigures.VolumeReportViewModel

/**
 * Like ReportRefreshFlow, but for VolumeReportViewModel results, and the upstream runs on a
 * separate dispatcher.
 */
class ReportViewModelFlow(
    private val dataSource: ReportDataSource,
    private val orderId: String,
    private val orgNum: String,
) {
    /**
     * Forwards the volume report view model results of [ReportViewModelLoader2.load] to the provided collector.
     *
     * The loaded flow is passed through `c` and runs on the dispatcher returned by `ag.a()`.
     *
     * @param refresh The current refresh request, or null.
     */
    suspend fun collect(collector: FlowCollector<Result2<out VolumeReportViewModel>>, refresh: RefreshRequest?) {
        collector.emitAll(
            flow<Result2<VolumeReportViewModel>> { ReportViewModelLoader2(
                reportDataSource = dataSource,
                orderId = orderId,
                orgNum = orgNum,
                refresh = refresh
            ) }
                .c()
                .flowOn(ag.a())
        )
    }
}
