/*
 * Produces the key figures for one measurement ticket as a stream of loading, success or error
 * results, and turns intents into reloads or navigation. The stream follows the current job and,
 * within a job, the reload counter. Each new value cancels the running load and starts a fresh
 * one. handleIntent and loadDetails share only the counter, so a Reload reaches every collector of
 * loadDetails.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail

import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.Logger
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.datasources.skogdata.RequestHelper
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.datasources.skogdata.tickets.TreeDataSource
import no.callelor.feltlogger.features.job.measurementticket.detail.model.Fetcher
import no.callelor.feltlogger.features.job.measurementticket.detail.model.Intent
import no.callelor.feltlogger.features.job.measurementticket.detail.model.KeyFigures
import no.callelor.feltlogger.features.job.measurementticket.detail.model.NavigateTo
import no.callelor.feltlogger.features.job.measurementticket.detail.model.Reload
import no.callelor.library.feature.common.datasource.FeatureDataSource

class MeasurementDetailRepository(
    internal val dataProvider: Fetcher,
    internal val featureDataSource: FeatureDataSource,
    internal val modelStore: AuthSession,
    internal val forestDataSource: RequestHelper,
    internal val forestSource: TreeDataSource,
    private val jobDataSource: SkogdataJobSource2,
) {
    internal val tag = "MeasurementDetailRepository"

    internal val counter = MutableStateFlow(0)

    /**
     * Any exception in the chain below ends the stream with one Error result instead of reaching
     * the collector.
     */
    fun loadDetails(id: String): Flow<ModelResult<KeyFigures>> =
        jobDataSource.currentJobFlow.flatMapLatest { job ->
            // Without a job there is no ticket to show. A reload (the counter) asks the source
            // for fresh details rather than its cached ones.
            if (job == null) {
                flowOf<ModelResult<KeyFigures>>(ModelResult.Error("No job"))
            } else {
                // Example: the first collection sees 0 and passes true as the last argument below.
                // After one Reload the counter is 1, so false is passed.
                counter.flatMapLatest { reloads ->
                    flow<ModelResult<KeyFigures>> {
                        val title = dataProvider.fetchAssortments()
                        // Loading goes out first and carries the same title as the final result.
                        emit(ModelResult.Loading<KeyFigures>(title))
                        val ticket = forestSource.loadTreeDetails(job.orgNum, job.orderNum.toString(), id, reloads == 0)
                        // A null ticket becomes an Error with the text from fetchInfo and no
                        // cause. Otherwise the ticket is mapped with toUiModel.
                        emit(
                            if (ticket == null) ModelResult.Error(dataProvider.fetchInfo(), null, title)
                            else ModelResult.Success(dataProvider.toUiModel(ticket), title)
                        )
                    }
                }
            }
        }
            .flowOn(ag.a())
            .catch { ex -> emit(ModelResult.Error("Failed to update values", ex)) }

    suspend fun handleIntent(intent: Intent) {
        Logger.log(tag, "Intent: $intent")
        // A Reload raises the counter by one, which restarts the inner load in loadDetails.
        when (intent) {
            is Reload -> counter.emit(counter.value + 1)
            is NavigateTo -> modelStore.navigate(intent.destination)
        }
    }
}
