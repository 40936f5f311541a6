package no.callelor.feltlogger.features.job.report

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapMerge

import no.callelor.common.Logger
import no.callelor.common.model.FeatureUpdate
import no.callelor.common.model.FinishedStatus
import no.callelor.common.model.ScreenState
import no.callelor.common.model.session.AuthSession as Navigator
import no.callelor.feltlogger.features.destination.FormEngine
import no.callelor.feltlogger.datasources.skogdata.job.SkogJobDataSource
import no.callelor.feltlogger.datasources.volume.VolumeDataSource
import no.callelor.feltlogger.features.job.showvolume.model.CloseVolume
import no.callelor.feltlogger.features.job.showvolume.model.OpenDestination
import no.callelor.feltlogger.features.job.showvolume.model.ShowVolumeIntent
import no.callelor.feltlogger.features.job.showvolume.model.SubmitVolume
import no.callelor.feltlogger.features.job.showvolume.model.ToggleVolume
import no.callelor.feltlogger.features.job.showvolume.model.VolumeApi
import no.callelor.feltlogger.features.job.showvolume.model.VolumeReport
import no.callelor.library.feature.common.datasource.FeatureDataSource

class ShowVolumeRepository(
    private val api: VolumeApi,
    private val skogJobs: SkogJobDataSource,
    private val dataStore: VolumeDataSource,
    private val featureDataSource: FeatureDataSource,
    private val events: Navigator,
    private val formEngine: FormEngine,
) {
    val loading = MutableStateFlow(false)
    private val tag = "ShowVolumeRepository"
    private val enabled = MutableStateFlow(true)

    @OptIn(ExperimentalCoroutinesApi::class)
    val state: Flow<ScreenState<out VolumeReport>> = skogJobs.jobs.flatMapMerge { job ->
        api.observe(job, enabled)
    }

    suspend fun onIntent(intent: ShowVolumeIntent) {
        Logger.log(tag, "Intent: $intent")

        when (intent) {
            is SubmitVolume -> {
                // Loading is set before saving and is not reset here; the finished check relies on
                // this flag staying true until a successful update.
                loading.emit(true)

                dataStore.save(intent.id, intent.value)
            }

            CloseVolume -> events.back()
            is OpenDestination -> events.navigate(intent.destination)
            // Flips the shared toggle flow passed to every observation, so all active job streams
            // see the same enabled value.
            ToggleVolume -> enabled.emit(!enabled.value)
        }
    }

    /* True while a submit is pending and the update reports a successful finish */
    private fun isFinished(update: FeatureUpdate): Boolean =
        loading.value && ((update.status as? FinishedStatus)?.isSuccessful ?: false)
}
