/*
 * Reports a failure in the product-line flow: it logs the throwable under the repository's log
 * tag. It then emits an ErrorState to the same collector, carrying ErrorMessages.messageOf(e) and
 * the exception itself.
 */
package no.callelor.feltlogger.features.job.productline

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.productlines.ProductLinesUiModel
import no.callelor.service.ErrorMessages

internal class ProductLineErrorHandler(private val repository: ProductLinesRepository) {
    suspend operator fun FlowCollector<ModelResult<ProductLinesUiModel>>.invoke(e: Throwable) {
        Logger.error(repository.logTag, "Failed to fetch product lines", e)
        emit(
            ErrorState(
                ErrorMessages.messageOf(e),
                exception = e
            )
        )
    }
}
