package no.callelor.feltlogger.features.job.measurementticket.list

import no.callelor.common.model.BoxName
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.SuccessResult2
import no.callelor.service.ErrorMessages
import no.callelor.feltlogger.features.job.measurementticket.list.intent.MeasurementListUiModel
import no.callelor.feltlogger.keyfigures.PBMeasurementTicketsViewModel

/**
 * Maps the raw result from the data source into a [ModelResult] for the UI.
 *
 * Handles three cases:
 *  - [ErrorResult] → an error state whose message comes from the error, or from the ticket source as a fallback.
 *  - [LoadingResult] → a loading state.
 *  - [SuccessResult] → the UI model, or an error state when the data has no rows or no cards.
 */
class MeasurementListLoadLambda(
    private val repository: MeasurementListRepository,
    private val toolbarTitle: String?,
    private val toolbarSubTitle: String?,
    private val filterTicketIds: List<String>
) : suspend (Int, Result2<PBMeasurementTicketsViewModel>) -> ModelResult<MeasurementListUiModel> {
    /**
     * Called once per upstream result; retry is passed through to buildModel, so the same retry
     * count the request was built with reaches the UI model.
     */
    override suspend fun invoke(
        retry: Int,
        mapper: Result2<PBMeasurementTicketsViewModel>
    ): ModelResult<MeasurementListUiModel> {
        // The when must stay exhaustive over Result2; a new result subtype will not compile here
        // until it is mapped.
        return when (mapper) {
            is ErrorResult ->
                ErrorState2(
                    message = ErrorMessages.messageFor(mapper.error)
                        ?: repository.ticketSource.fetchTitle(),
                    title = toolbarTitle,
                    subtitle = toolbarSubTitle
                )

            is LoadingResult ->
                BoxName()

            is SuccessResult -> {
                val tree = mapper.data
                val dataTable = tree.dataTable
                // Both rows and cards are required: a null table, null cards or an empty list on
                // either side shows the subtitle message instead of a half-filled list.
                if (dataTable?.rows.isNullOrEmpty() || tree.cards?.pages.isNullOrEmpty()) {
                    ErrorState(
                        message = repository.ticketSource.fetchSubtitle(),
                        title = toolbarTitle,
                        subtitle = toolbarSubTitle,
                    )
                } else {
                    // Only reached with at least one row and one card, so buildModel can rely on
                    // both being non-empty.
                    val uiModel =
                        repository.ticketSource.buildModel(tree, retry, filterTicketIds)
                    SuccessResult2(
                        data = uiModel,
                        title = toolbarTitle,
                        subTitle = toolbarSubTitle
                    )
                }
            }
        }
    }
}
