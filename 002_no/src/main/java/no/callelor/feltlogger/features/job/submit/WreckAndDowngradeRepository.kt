/*
 * Holds the data sources for the wreck and downgrade screen and two state flows that user actions
 * change. observeState follows the current job, and ObserveJobFlow restarts report collection
 * whenever the per-assortment flag changes. handleIntent maps each action to navigation or to a
 * change in those flows.
 */
package no.callelor.feltlogger.features.job.submit

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import no.callelor.common.Logger
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.datasources.skogdata.RequestHelper
import no.callelor.feltlogger.datasources.skogdata.wreck.WreckDataFetcher
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.features.job.wreckanddowngrade.ClearAction
import no.callelor.feltlogger.features.job.wreckanddowngrade.NavigateTo
import no.callelor.feltlogger.features.job.wreckanddowngrade.SwitchType
import no.callelor.feltlogger.features.job.wreckanddowngrade.WreckAndDowngradeAction
import no.callelor.feltlogger.features.job.wreckanddowngrade.WreckAndDowngradeLoader
import no.callelor.feltlogger.features.job.wreckanddowngrade.WreckAndDowngradePerAssortmentUiModel
import no.callelor.library.feature.common.datasource.FeatureDataSource

class WreckAndDowngradeRepository(
    internal val repository: WreckAndDowngradeLoader,
    internal val libDataSource: FeatureDataSource,
    internal val settingsSource: AuthSession,
    internal val skogDataSource: RequestHelper,
    internal val skogDataHandler: WreckDataFetcher,
    internal val jobDataSource: SkogdataJobSource2

) {

    internal val tag = "WreckAndDowngradeRepository"

    /**
     * Counter of clear actions, starting at 0 and raised by one on each ClearAction.
     */
    internal val retryCount: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * true selects per-assortment reporting; SwitchType flips it, and observers restart collection
     * on each change.
     */
    internal val perAssortmentFlag = MutableStateFlow(true)


    @ExperimentalCoroutinesApi
    fun observeState(): Flow<ModelResult<WreckAndDowngradePerAssortmentUiModel>> {

        // transformLatest drops work for the previous job as soon as a new current job arrives.
        return jobDataSource.getCurrentJobFlow()
            .transformLatest(ObserveJobFlow(this))
            .flowOn(ag.a())
            .catch { wreckFetchErrorHandler(this, this@WreckAndDowngradeRepository, it) }


    }

    suspend fun handleIntent(intent: WreckAndDowngradeAction) {

        Logger.log(tag, "Intent: $intent")

        when (intent) {
            is NavigateTo -> settingsSource.navigateTo(intent.destination)

            ClearAction -> {
                // Reading value and then emitting value plus one moves the counter from 0 to 1, 1
                // to 2 and so on.
                retryCount.emit(retryCount.value + 1)
            }

            SwitchType -> {
                // The new value always differs from the old, so the state flow always emits it and
                // observers always see the switch.
                perAssortmentFlag.emit(!perAssortmentFlag.value)
            }
        }

    }
}
