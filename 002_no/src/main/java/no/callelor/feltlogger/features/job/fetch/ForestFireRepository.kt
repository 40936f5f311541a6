package no.callelor.feltlogger.features.job.fetch

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

import no.callelor.common.Logger as Log
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.toast.ToastService
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.feltlogger.datasources.forestfire.ForestFireDataSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource
import no.callelor.feltlogger.features.job.forestfire.ForestFireLoader
import no.callelor.feltlogger.features.job.forestfire.ForestFireUiModel
import no.callelor.feltlogger.features.job.forestfire.JobAction
import no.callelor.feltlogger.features.job.forestfire.NavigateTo
import no.callelor.feltlogger.features.job.forestfire.ShowPdf
import no.callelor.feltlogger.features.destination.FileViewer

class ForestFireRepository(
    private val forestFireSource: ForestFireLoader,
    private val eventChannel: AuthSession,
    private val remoteSource: ForestFireDataSource,
    private val skogdataSource: SkogdataJobSource,
    private val fileStore: DataSourceRegistry,
    private val statusReporter: ToastService,
) {
    private val tag = "ForestFireRepository"

    // Rebuilds the forest fire state whenever the current job changes
    @OptIn(ExperimentalCoroutinesApi::class)
    val state: Flow<ModelResult<ForestFireUiModel>> =
        skogdataSource.observeJob().transformLatest { job ->
            val result: ModelResult<ForestFireUiModel> = try {
                // transformLatest cancels a fetch still running for the previous job once a newer
                // job arrives, so an old result is never emitted over a newer one.
                ModelResult.Success(remoteSource.fetchForestFire(job))
            } catch (e: Exception) {
                // Any fetch failure becomes an Error result instead of ending the flow, so later
                // job changes still produce new states.
                ModelResult.Error(forestFireSource.errorMessage())
            }
            emit(result)
        }

    fun fetchJob(): Flow<ModelResult<ForestFireUiModel>> = state

    suspend fun handleIntent(intent: JobAction) {
        Log.debug(tag, "Intent: $intent")
        when (intent) {
            is NavigateTo -> eventChannel.navigate(intent.destination)
            is ShowPdf -> try {
                statusReporter.showProgress(forestFireSource.loadingMessage())
                val jobId = intent.jobId
                val layerName = intent.layerName
                val destination = intent.destination
                val job = remoteSource.fetchDocument(jobId, layerName, destination)
                val jobData = job.content.bytes
                val file = fileStore.saveFile(job.name, jobData)
                // Progress is hidden only after the file is saved; a failure before this leaves
                // the indicator to the error toast shown below.
                statusReporter.hideProgress()
                val destinationPath = file.absolutePath
                // The viewer gets the saved file's absolute path rather than the raw bytes, so the
                // document must be on disk before navigating.
                eventChannel.navigate(FileViewer(destination, destinationPath))
            } catch (e: Exception) {
                Log.error(
                    tag,
                    "Failed to show pdf",
                    e
                )
                // Every failure, whether fetching, reading bytes or saving, is logged with its
                // exception and shows the same generic message.
                statusReporter.showError(forestFireSource.errorMessage())
            }
        }
    }
}
