/*
 * Sits between the repository's result flow and the screen state, turning each ticket result into
 * a UI ModelResult and passing it to the downstream collector. Every branch takes its title from
 * the data provider's fetchAssortments. Errors are logged under the repository's tag and become an
 * ErrorState2, loading becomes a BoxName, and success becomes a SuccessResult2.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.BoxName
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.SuccessResult2
import no.callelor.feltlogger.keyfigures.TicketDetailViewModel as MeasurementTicket
import no.callelor.feltlogger.features.job.measurementticket.detail.model.KeyFigures
import no.callelor.service.ErrorMessages

/** Maps repository results to UI state and forwards them downstream. */
class UiStateMapper(
    private val downstream: FlowCollector<ModelResult<KeyFigures>>,
    private val viewModel: MeasurementDetailRepository,
) : FlowCollector<Result2<MeasurementTicket>> {
    /**
     * The when has no else branch, so each upstream value produces exactly one mapped value for
     * downstream.
     */
    override suspend fun emit(value: Result2<MeasurementTicket>) {
        val mapped: ModelResult<KeyFigures> =
            when (value) {
                is ErrorResult -> {
                    Logger.error(
                        viewModel.tag,
                        "Failed to fetch key figures result",
                        value.error
                    )
                    val fetcher = viewModel.dataProvider
                    val title = fetcher.fetchAssortments()
                    // A known message for the error wins; when messageFor returns null, the
                    // provider's fetchInfo text is shown instead.
                    val message = ErrorMessages.messageFor(value.error)
                        ?: fetcher.fetchInfo()
                    ErrorState2(message = message, title = title)
                }

                is LoadingResult -> BoxName(title = viewModel.dataProvider.fetchAssortments())

                is SuccessResult -> {
                    val fetcher = viewModel.dataProvider
                    val title = fetcher.fetchAssortments()
                    // The buyer becomes the subtitle, while toUiModel converts the whole ticket
                    // into the displayed data.
                    val buyerName = value.data.buyer
                    val loaded = fetcher.toUiModel(value.data)
                    SuccessResult2(
                        data = loaded,
                        title = title,
                        subTitle = buyerName,
                    )
                }
            }

        // Emitting suspends, so a slow downstream collector holds back the upstream producer until
        // it takes the value.
        downstream.emit(mapped)
    }
}
