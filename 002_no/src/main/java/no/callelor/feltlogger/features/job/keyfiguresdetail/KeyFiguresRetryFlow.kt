/*
 * Runs key figures requests for one retry value, with one request flow for each access token
 * emission. The KeyFigures alias names the type in no.callelor.feltlogger.keyfigures, not this
 * package's view model.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import no.callelor.common.model.RequestResult
import no.callelor.feltlogger.keyfigures.KeyFiguresDetailViewModel as KeyFigures
import kotlinx.coroutines.flow.map

/**
 * Emits the key figures requests made for each value of the retry flow
 */
class KeyFiguresRetryFlow(
    private val viewModel: KeyFiguresDetailViewModel,
    private val orgNum: String,
    private val orderId: String,
    private val orderNum: String?,
    private val assortmentNum: String?
) {
    suspend operator fun invoke(
        collector: FlowCollector<RequestResult<KeyFigures>>,
        retry: Int
    ) {
        // The token value is dropped and replaced by the current isOnline() result. flatMapConcat
        // finishes each request flow before it starts the next, so a new token waits for the
        // previous request flow.
        collector.emitAll(viewModel.featureDataSource.accessTokenFlow().map { viewModel.featureDataSource.isOnline() }.flatMapConcat {
            KeyFiguresRetryFetch(viewModel, orgNum, orderId, retry, orderNum, assortmentNum)(it)
        })
    }
}
