/*
 * Turns the current job into a stream of ticket-list results and handles user intents that steer
 * that stream. The job flow picks the organisation and order numbers. Each job is then combined
 * with two shared state flows: the chosen filter index and a refresh counter that reloads tickets
 * from the tree source. Intents either bump those flows, which makes the active ticket stream emit
 * again, or navigate through the session.
 */
package no.callelor.feltlogger.features.job.measurementticket.list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

import no.callelor.common.Logger
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Success
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.datasources.skogdata.RequestHelper
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.datasources.skogdata.tickets.TreeDataSource
import no.callelor.feltlogger.features.job.measurementticket.list.intent.GoToTicketDetails
import no.callelor.feltlogger.features.job.measurementticket.list.intent.MeasurementListBuilder
import no.callelor.feltlogger.features.job.measurementticket.list.intent.MeasurementListUiModel
import no.callelor.feltlogger.features.job.measurementticket.list.intent.NavigateTo
import no.callelor.feltlogger.features.job.measurementticket.list.intent.NoOpIntent
import no.callelor.feltlogger.features.job.measurementticket.list.intent.PickFilterIndex
import no.callelor.feltlogger.features.job.measurementticket.list.intent.TicketIntent
import no.callelor.feltlogger.features.destination.MeasurementTicketDetails
import no.callelor.library.feature.common.datasource.FeatureDataSource

/**
 * The filter and refresh flows belong to each instance, so intents must reach the same repository
 * whose stream is being observed, or they have no effect on it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MeasurementListRepository(
    internal val ticketSource: MeasurementListBuilder,
    internal val dataSource: FeatureDataSource,
    private val reporter: AuthSession,
    internal val skogDataSource: RequestHelper,
    internal val skogDataLoader: TreeDataSource,
    private val jobDataSource: SkogdataJobSource2,
) {
    internal val tag = "MeasurementListRepository"
    /**
     * Starts at zero and only ever grows by one per refresh intent; downstream only checks whether
     * it is still zero.
     */
    private val refreshTrigger = MutableStateFlow(0)
    /**
     * The selected filter, passed to buildModel with every ticket load; starts at index 0.
     */
    private val filterIndex = MutableStateFlow(0)

    fun observeTickets(filterTicketIds: List<String>?): Flow<ModelResult<out MeasurementListUiModel>> {
        // flatMapLatest cancels the previous job's ticket pipeline whenever the current job
        // changes, so loads for an old job stop emitting.
        return jobDataSource.getCurrentJobFlow().flatMapLatest {
            if (it == null) {
                // With no current job, it navigates back and emits a single error instead of
                // loading anything.
                reporter.navigateBack()
                flowOf(ErrorState<MeasurementListUiModel>("No job"))
            } else {
                val orderNum = it.orderNum.toString()
                val orgNum = it.orgNum

                // Fetched once per job emission, not on each filter change or reload.
                val title = ticketSource.fetchTitle()
                val supplierName = it.originalSupplierName
                combine(
                    filterIndex,
                    observeRemoteTickets(orgNum, orderNum),
                ) { index, tickets ->
                    // A ticket list without rows or cards shows the no-tickets message instead of
                    // a half-filled list.
                    if (tickets?.dataTable?.rows.isNullOrEmpty() || tickets?.cards?.pages.isNullOrEmpty()) {
                        // The subtitle becomes the error message, and title and supplier name
                        // travel with it, as they do on success.
                        ErrorState<MeasurementListUiModel>(ticketSource.fetchSubtitle(), null, title, supplierName)
                    } else {
                        Success(
                            ticketSource.buildModel(tickets!!, index, filterTicketIds), title, supplierName
                        )
                    }
                }
            }
        }.flowOn(Dispatchers.IO).catch {
            emit(ErrorState(it.message))
        }
    }

    suspend fun onIntent(intent: TicketIntent) {
        Logger.log(tag, "Intent: $intent")
        when (intent) {
            is NoOpIntent -> {
                // A StateFlow only notifies on a new value, so the counter must change for a
                // refresh to happen; for example, 0 becomes 1, which triggers a load that no
                // longer counts as the first.
                refreshTrigger.emit(refreshTrigger.value + 1)
            }

            is GoToTicketDetails ->
                reporter.navigate(
                    MeasurementTicketDetails(intent.id)
                )

            is NavigateTo -> {
                reporter.navigate(intent.destination)
            }

            is PickFilterIndex -> {
                // Re-picking the current index is dropped by the StateFlow, so the model is not
                // rebuilt for it.
                filterIndex.emit(intent.index)
            }
        }
    }

    // Reloads the tickets every time the refresh trigger changes; a reload asks the source
    // for fresh tickets rather than its cached ones.
    private fun observeRemoteTickets(orgNum: String, orderNo: String) =
        refreshTrigger.flatMapLatest { refreshCount ->
            flow { emit(skogDataLoader.loadTree(orgNum, orderNo, refreshCount == 0)) }
        }
}
