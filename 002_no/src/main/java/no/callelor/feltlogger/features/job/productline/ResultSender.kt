/*
 * Converts each loaded table-data result into a UI state and passes it on to the wrapped
 * collector. Every state takes its title or header from the product-line provider and its subtitle
 * from the job's supplier name.
 */
package no.callelor.feltlogger.features.job.productline

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.EmptyState
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.ErrorState
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.LoadingState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.SuccessState
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.go.dtos.TableDataDto
import no.callelor.feltlogger.features.job.productlines.ProductLinesUiModel
import no.callelor.service.ErrorMessages

/**
 * Because it is itself a FlowCollector, it can be handed to a flow's collect call to translate
 * every result it receives.
 */
internal class ResultSender(
    private val collector: FlowCollector<ModelResult<ProductLinesUiModel>>,
    private val jobProvider: ProductLinesRepository,
    private val deviceInfo: JobDb
) : FlowCollector<Result<TableDataDto?>> {

    override suspend fun emit(value: Result<TableDataDto?>) {

        // For errors, the message comes from ErrorMessages.messageFor, and the provider's by-kind
        // text is used when that returns null.
        val modelResult = when (value) {
            is SuccessResult -> with(value.data) {
                // A null table, or one whose values has at most one entry, counts as empty: size 1
                // gives EmptyState, and size 2 gives SuccessState.
                if (this == null || values.size <= 1) {
                    EmptyState(
                        header = jobProvider.productLinesProvider.fetchProductLines(),
                        subtitle = deviceInfo.originalSupplierName,
                        message = jobProvider.productLinesProvider.fetchProductLinesByGroup()
                    )
                } else {
                    SuccessState(
                        header = jobProvider.productLinesProvider.fetchProductLines(),
                        subtitle = deviceInfo.originalSupplierName,
                        data = jobProvider.productLinesProvider.toProductLinesUiModel(this)
                    )
                }
            }
            LoadingResult ->
                LoadingState(
                    title = jobProvider.productLinesProvider.fetchProductLines(),
                    subtitle = deviceInfo.originalSupplierName
                )
            is ErrorResult ->
                ErrorState(
                    title = jobProvider.productLinesProvider.fetchProductLines(),
                    subtitle = deviceInfo.originalSupplierName,
                    message = ErrorMessages.messageFor(value.error)
                        ?: jobProvider.productLinesProvider.fetchProductLinesByKind(),
                    exception = value.error
                )
        }

        // Emitting suspends until the downstream collector has handled this state, so states go
        // out in the same order as the results arrive.
        collector.emit(modelResult)
    }
}
