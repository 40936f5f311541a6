package no.callelor.feltlogger.datasources.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.common.Logger
import no.callelor.common.ProductionFlags
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.library.feature.common.isCancellationException

class ReportViewModelLoader(
    private val dataSource: ReportDataSource,
    private val orderId: String,
    private val orgNum: String,
    private val refresh: RefreshRequest?
) {

    /**
     * Creates a Flow that loads the current production flags for the configured order/organization.
     *
     * This flow emits a LoadingResult when no refresh request is given, fetches the production
     * status from the data source (passing a refresh flag when a refresh request is given and its
     * orderId or orgNum differ from the configured ones), and emits a SuccessResult with the
     * ProductionFlags. On failure the error is logged unless it is a cancellation, and an
     * ErrorResult is emitted.
     *
     * @return A Flow that emits Result2<ProductionFlags> representing loading, success, or error states.
     */
    fun load(): Flow<Result2<ProductionFlags>> = flow {
        Logger.info(dataSource.tag, "Get production status for order $orderId and $orgNum.")
        try {
            // The loading state is shown only on the first load; with a refresh request the
            // previous data stays visible until the new result arrives.
            if (refresh == null) {
                emit(LoadingResult)
            }
            emit(
                SuccessResult(
                    dataSource.datasource.productionStatus(
                        orgNum,
                        orderId,
                        refresh != null && (orgNum != refresh.orgNum || orderId != refresh.orderId)
                    )
                )
            )
        } catch (exception: Exception) {
            if (!exception.isCancellationException()) {
                Logger.error(dataSource.tag, "Failed to get report view model", exception)
            }
            // Every exception, cancellations included, becomes an ErrorResult, so collectors get a
            // terminal state instead of a thrown error.
            emit(ErrorResult(exception))
        }
    }
}
