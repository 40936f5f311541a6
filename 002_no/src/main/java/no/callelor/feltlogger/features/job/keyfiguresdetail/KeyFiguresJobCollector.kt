/*
 * Picks the key figures stream for one job and forwards its items to the given collector. With no
 * job it sends a single ErrorState. Otherwise each retry value from viewModel.upstream becomes a
 * KeyFiguresRetryFlow run, and that stream is wrapped in a KeyFiguresFlow.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresDetailUiModel

/**
 * Emits the key figures flow of the given job downstream
 */
class KeyFiguresJobCollector(
    private val viewModel: KeyFiguresDetailViewModel,
    private val assortmentNum: String?
) {

    suspend operator fun invoke(collector: FlowCollector<ModelResult<KeyFiguresDetailUiModel>>, job: JobDb?) {
        with (collector) {
            val flow: Flow<ModelResult<KeyFiguresDetailUiModel>> = if (job == null) {
                // A missing job emits a single error state.
                flowOf(ErrorState("No job"))
            } else {
                val orgNumber = job.orgNum
                val orderId = job.orderId
                // The job's fields are read once here, so later changes to the job object do not
                // reach requests that are already built.
                val orderNum = job.orderNum.toString()

                // transformLatest cancels the running retry flow when a new retry value arrives,
                // so only the latest retry keeps emitting requests.
                KeyFiguresFlow(
                    viewModel.upstream.transformLatest { retry ->
                        KeyFiguresRetryFlow(
                            viewModel, orgNumber, orderId, orderNum,
                            assortmentNum
                        )(this, retry)
                    },
                    viewModel, job, assortmentNum
                )
            }
            // emitAll suspends until the chosen flow completes.
            emitAll(flow)
        }
    }
}
