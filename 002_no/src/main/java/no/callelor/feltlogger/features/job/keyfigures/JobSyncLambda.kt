/*
 * Turns a job into a stream of key-figure UI results. With no job, it sets the loading state and
 * emits a single ErrorState. Otherwise, it combines the loading switch, the key figures and the
 * tooltip flow, builds each UI model on Dispatchers.Default, and logs any upstream failure.
 */
package no.callelor.feltlogger.features.job.keyfigures

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.state.setLoadingState
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.features.job.keyfigures.model.KeyFiguresUiModel

suspend fun FlowCollector<ModelResult<KeyFiguresUiModel>>.jobSync(repository: KeyFiguresRepository, job: JobDb?) {
    // The catch below only logs, so after a failure the collector sees the flow end without an
    // error result.
    emitAll(
        if (job == null) {
            repository.loading.setLoadingState()
            flowOf(ErrorState("No job"))
        } else {
            val orgNum = job.orgNum
            val orderId = job.orderId
            // orderNum is converted with toString because loadKeyFigures takes it as a String.
            val orderNum = job.orderNum.toString()
            // Emits again whenever the per-assortment switch, key figures or tooltip flag changes.
            combine(
                repository.loading,
                repository.loadKeyFigures(orgNum, orderId, orderNum),
                repository.syncSource.getTooltipFlow()
            ) { perAssortment, keyFigures, tooltipShown ->
                CombineKeyFigures(repository, job)(perAssortment, keyFigures, tooltipShown)
            }
                .flowOn(Dispatchers.Default)
                .catch { Logger.error(repository.tag, "Fetch key figures error: $it", it) }
        }
    )
}
