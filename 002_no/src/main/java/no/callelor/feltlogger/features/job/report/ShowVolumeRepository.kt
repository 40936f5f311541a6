package no.callelor.feltlogger.features.job.report

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

import no.callelor.common.Logger
import no.callelor.common.model.ScreenState
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.ViewMetaDated
import no.callelor.common.model.session.AuthSession as Navigator
import no.callelor.feltlogger.datasources.report.ReportDataSource as VolumeDataSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2 as SkogJobDataSource
import no.callelor.feltlogger.features.job.action2.ChipClickedAction
import no.callelor.feltlogger.features.job.action2.FinishAction
import no.callelor.feltlogger.features.job.action2.JobAction
import no.callelor.feltlogger.features.job.action2.JobState
import no.callelor.feltlogger.features.job.action2.JobVolumeLoader
import no.callelor.feltlogger.features.job.action2.NavigateAction
import no.callelor.feltlogger.features.job.action2.ReloadAction
import no.callelor.library.feature.common.datasource.FeatureDataSource

class ShowVolumeRepository(
    internal val volumeLoader: JobVolumeLoader,
    internal val skogJobs: SkogJobDataSource,
    internal val dataStore: VolumeDataSource,
    internal val featureDataSource: FeatureDataSource,
    private val events: Navigator,
) {
    val loading = MutableStateFlow(false)
    internal val tag = "ShowVolumeRepository"

    /**
     * Each value starts a fetch of the current job's report (JobSyncFlowLambda); true asks for the
     * produced volumes, which the screen starts with.
     */
    internal val intents = MutableSharedFlow<Boolean>(replay = 1).apply { tryEmit(true) }

    @OptIn(ExperimentalCoroutinesApi::class)
    val state: Flow<ScreenState<JobState>> = skogJobs.getCurrentJobFlow().flatMapLatest { job ->
        JobSyncFlowLambda(this)(job)
    }

    suspend fun handleIntent(intent: JobAction) {
        Logger.log(tag, "Intent: $intent")

        when (intent) {
            is ReloadAction -> {
                // Loading is set before the report is fetched again; the report flow clears it
                // when the fresh copy (or an error) arrives.
                loading.emit(true)

                dataStore.refreshReport(intent.orgNum, intent.orderId)
            }

            FinishAction -> events.back()
            ChipClickedAction -> intents.emit(!intents.replayCache.last())
            is NavigateAction -> events.navigate(intent.destination)
        }
    }

    /* True while the result is the stored copy and a fresher one is still being fetched */
    internal fun hasVolume(value: SuccessResult<*>): Boolean =
        (value.meta as? ViewMetaDated)?.online ?: false
}
