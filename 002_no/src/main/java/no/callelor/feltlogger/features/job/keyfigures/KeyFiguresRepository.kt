/*
 * Turns the current job into a stream of key-figure UI results and applies user intents to shared
 * state. stateFlow switches to a new inner stream whenever the current job changes. With no job it
 * emits an error state; otherwise it combines the loading toggle, the tooltip flag and the figures
 * loaded for that job. handleIntent writes to the two MutableStateFlows that stateFlow and
 * loadKeyFigures read, so intents take effect when those streams re-emit. Work runs on
 * Dispatchers.Default, and upstream exceptions go to LogFetchError.
 */
package no.callelor.feltlogger.features.job.keyfigures

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.navigation.Event
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.skogdata.RequestHelper
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.datasources.skogdata.order.OrderDataSource
import no.callelor.feltlogger.features.job.keyfigures.model.Finish
import no.callelor.feltlogger.features.job.keyfigures.model.JobAction
import no.callelor.feltlogger.features.job.keyfigures.model.KeyFiguresLoader
import no.callelor.feltlogger.features.job.keyfigures.model.KeyFiguresUiModel
import no.callelor.feltlogger.features.job.keyfigures.model.NavigateTo
import no.callelor.feltlogger.features.job.keyfigures.model.Refresh
import no.callelor.feltlogger.features.job.keyfigures.model.Start
import no.callelor.feltlogger.features.job.keyfigures.model.SwitchType
import no.callelor.library.feature.common.datasource.FeatureDataSource

class KeyFiguresRepository(
    internal val intents: KeyFiguresLoader,
    private val jobRepository: SkogdataJobSource2,
    internal val skogDataSource: OrderDataSource,
    internal val syncSource: SettingsRepository,
    private val dataSource: FeatureDataSource,
    internal val localSource: RequestHelper,
    private val loagingState: AuthSession
) {
    /**
     * Refresh counter starting at 0, so the first load runs as soon as the flow is collected.
     * StateFlow drops a value equal to the current one, so each Refresh increments it to make sure
     * loadKeyFigures restarts.
     */
    private val refresh: MutableStateFlow<Int> =
        MutableStateFlow(0)

    /**
     * Starts true. stateFlow passes it to CombineKeyFigures as the per-assortment flag, and
     * SwitchType flips it.
     */
    internal val loading: MutableStateFlow<Boolean> =
        MutableStateFlow(true)

    internal val tag = "KeyFiguresRepository"

    /**
     * The returned flow is cold, so nothing loads until it is collected.
     */
    fun stateFlow(): Flow<ModelResult<KeyFiguresUiModel>> {
        // flatMapLatest cancels the previous job's inner flow when a new job arrives, so results
        // for an old job stop. combine emits only after each of its three sources has emitted at
        // least once.
        return jobRepository.getCurrentJobFlow()
            .flatMapLatest { job ->
                if (job == null) return@flatMapLatest flowOf(ErrorState("No job"))
                // The per-assortment toggle and the tooltip flag rebuild the screen from the
                // figures already loaded.
                combine(loading, syncSource.getTooltipFlow(), loadKeyFigures(job.orgNum, job.orderId, job.orderNum.toString()))
                { perAssortment, tooltipShown, result -> CombineKeyFigures(this@KeyFiguresRepository, job)(perAssortment, result, tooltipShown) }
            }
            .flowOn(Dispatchers.Default)
            .catch { LogFetchError(this@KeyFiguresRepository)(this, it) }
    }

    suspend fun handleIntent(intent: JobAction) {
        Logger.log(tag, "Intent: $intent")

        when (intent) {
            // Negates the current value, for example true to false, so the combined flow rebuilds
            // without a reload.
            SwitchType -> {
                // toggle loading
                loading.emit(!loading.value)

                syncSource.isSmoothingActive()
            }

            Refresh -> {
                // For example, 0 becomes 1, and flatMapLatest in loadKeyFigures cancels the
                // running load and starts a new one.
                refresh.emit(refresh.value + 1)
            }

            Finish -> {
                loagingState.finish()
            }

            is NavigateTo -> {
                // The cast throws ClassCastException when the destination is not an Event.
                loagingState.navigate(intent.destination as Event)
            }

            Start -> {
                syncSource.isSmoothingActive()
            }
        }
    }

    // Reloads the key figures whenever a refresh is requested
    internal fun loadKeyFigures(
        orgNum: String,
        orderId: String,
        orderNum: String
    ) = refresh.flatMapLatest { refreshCount ->
        dataSource.accessTokenFlow()
            .flatMapLatest { _ ->
                keyFiguresRetryLambda(
                    this,
                    orgNum,
                    orderId,
                    refreshCount,
                    orderNum,
                    dataSource.isOnline()
                )
            }
    }
}
