package no.callelor.feltlogger.datasources.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import no.callelor.common.Logger
import no.callelor.common.ProductionFlags as OrderReport
import no.callelor.common.model.Result
import no.callelor.common.model.SuccessResult
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.gateway.AssortmentReporter
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.events.OrderFileUploaded
import no.callelor.feltlogger.keyfigures.VolumeReportViewModel
import no.callelor.library.feature.common.datasource.FeatureDataSource

class ReportDataSource(
    appScope: AppScope,
    internal val datasource: AssortmentReporter,
    private val store: CallbackFlow,
    internal val featureSource: FeatureDataSource
) {

    internal val tag = "ReportViewModelDataSource"
    private val refreshState = MutableStateFlow<RefreshReport?>(null)

    init {
        appScope.launch {
            store.flow.filterIsInstance<OrderFileUploaded>()
                .distinctUntilChanged()
                .collectLatest {
                    Logger.d(tag, "Order file status changed: $it")
                    refreshReport(it.orgNum, it.orderId)
                }
        }
    }

    /**
     * Repeated equal values are dropped, so collectors see only changes.
     */
    fun observeRefreshing(forceRefresh: Boolean, orgNum: String, orderId: String): Flow<Boolean> {
        return refreshState
            // Every posted refresh request restarts the observation.
            .flatMapLatest {
                // Stays true once forced; otherwise true only while the latest request is for this
                // order. Starts false from the null initial state unless forced.
                flowOf(forceRefresh || (it != null && it.orgNum == orgNum && it.orderId == orderId))
            }
            .distinctUntilChanged()
    }

    fun observeReport(orgNum: String, orderId: String): Flow<Result<OrderReport>> {
        return refreshState
            .flatMapLatest {
                datasource.observeMatchByOrderIdAndOrgNum(orderId, orgNum)
                        .map { value -> SuccessResult(value) }
            }
    }

    fun observeOrder(orgNum: String, orderId: String): Flow<Result<VolumeReportViewModel>> {
        return refreshState
            .flatMapLatest {
                flow { emit(datasource.pbVolumeReport(orgNum, orderId, false)) }
                        .map { report -> SuccessResult(report) }
            }
    }

    suspend fun refreshReport(orgNum: String, orderId: String) {
        // The timestamp keeps repeated requests for the same order unequal, so the state flow
        // still emits and every observer restarts.
        refreshState.emit(RefreshReport(orgNum, orderId, System.currentTimeMillis()))
    }
}

/**
 * Simple data class for comparing values for observing
 */
private data class RefreshReport(
    val orgNum: String,
    val orderId: String,
    private val time: Long
)
