/*
 * Supplies the key-figures detail screen with a stream of results and acts on its user intents.
 * loadKeyFigures derives that stream from the current job through helper objects built with this
 * repository, so they can reach its internal fields. handleIntent logs each action, then either
 * raises the refresh counter, finishes the session or navigates.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail

import kotlinx.coroutines.a.b
import kotlinx.coroutines.a.c
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn

import no.callelor.common.Logger
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.datasources.skogdata.RequestHelper
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2 as SkogdataJobSource
import no.callelor.feltlogger.datasources.skogdata.order.OrderDataSource
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.FinishAction
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresAction
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresDetailRepository
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresDetailUiModel
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.NavigateToAction
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.RefreshAction
import no.callelor.library.feature.common.datasource.FeatureDataSource

class KeyFiguresRepository constructor(
    internal val resourceProvider: KeyFiguresDetailRepository,
    private val jobDataSource: SkogdataJobSource,
    internal val orderDataSource: OrderDataSource,
    internal val featureDataSource: FeatureDataSource,
    internal val requestHelper: RequestHelper,
    internal val session: AuthSession
) {

    /**
     * Refresh counter starting at 0: each RefreshAction raises it by one (0, 1, 2, ...), and since
     * a StateFlow drops a value equal to its current one, each refresh needs a new number to be
     * emitted.
     */
    internal val upstream = MutableStateFlow(0)
    internal val logTag = "KeyFiguresRepository"

    fun loadKeyFigures(assortmentNum: String? = null): Flow<ModelResult<KeyFiguresDetailUiModel>> {
        // The current job flow goes through c with a KeyFiguresJobCollector carrying assortmentNum
        // (null when omitted). flowOn applies the ag.a() context only to the steps before it, so b
        // with KeyFiguresErrorHandler runs in the collector's context.
        return jobDataSource.getCurrentJobFlow().c(KeyFiguresJobCollector(this, assortmentNum)::invoke).flowOn(ag.a())
            .b(KeyFiguresErrorHandler(this)::invoke)
    }

    suspend fun handleIntent(action: KeyFiguresAction) {
        Logger.log(logTag, "Intent: $action")
        if (action == RefreshAction) {
            upstream.emit(upstream.value + 1)
            return
        }

        if (action == FinishAction) {
            session.finish()
        } else {
            // Any other action type has no handler and ends in NoWhenBranchMatchedException; past
            // this check the smart cast gives access to destination.
            if (action !is NavigateToAction) {
                throw NoWhenBranchMatchedException()
            }
            session.navigateTo(action.destination)
        }
    }
}
