package no.callelor.feltlogger.features.job.keyfigures

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.state.setLoadingState
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.features.job.keyfigures.model.KeyFiguresUiModel

suspend fun FlowCollector<ModelResult<KeyFiguresUiModel>>.jobSync(repository: KeyFiguresRepository, job: JobDb?) {
    emitAll(
        if (job == null) {
            // A missing job still updates the loading state before the error is emitted.
            repository.loadingState.setLoadingState()
            flowOf(ErrorState("No job"))
        } else {
            val orgNum = job.orgNum
            val orderId = job.orderId
            // Converted to a string because the sources take the order number as text.
            val orderNum = job.orderNum.toString()
            // Emits again whenever the loading flag, key figures or sync state changes.
            combine(
                repository.loadingFlag,
                repository.loadKeyFigures(orgNum, orderId, orderNum),
                repository.syncSource.dataStoreFlow()
            ) { isLoading, keyFigures, syncState ->
                if (isLoading && keyFigures == null) NoData
                else KeyFiguresUiModel(
                    isLoading = isLoading,
                    isSyncing = syncState.globalIsSyncing || syncState.isSyncing(orgNum, orderId, orderNum, SyncTask.JOB_DETAILS),
                    keyFigures = keyFigures
                ).asDataSuccess(isLoading)
            }
                .flowOn(Dispatchers.Default)
                .catch { logE { "Fetch key figures error: $it" } }
        }
    )
}
