package no.callelor.feltlogger.features.job.fetch

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

import no.callelor.common.Logger as Log
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.toast.ToastService
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.forestfire.ForestFireDataSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2 as SkogdataJobSource
import no.callelor.feltlogger.features.job.forestfire.ForestFireLoader
import no.callelor.feltlogger.features.job.forestfire.ForestFireUiModel
import no.callelor.feltlogger.features.job.forestfire.JobAction
import no.callelor.feltlogger.features.job.forestfire.NavigateTo
import no.callelor.feltlogger.features.job.forestfire.ShowPdf
import no.callelor.feltlogger.features.destination.FileViewer
import app.resources.DefaultHolder
import app.resources.errorMessageRequest
import resources.Res
import resources.loading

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
        skogdataSource.getCurrentJobFlow().transformLatest { job ->
            val result: ModelResult<ForestFireUiModel> = try {
                // transformLatest cancels a fetch still running for the previous job once a newer
                // job arrives, so an old result is never emitted over a newer one.
                ModelResult.Success(remoteSource.fetchForestFire(job), forestFireSource.loadTitle())
            } catch (e: Exception) {
                // Any fetch failure becomes an Error result instead of ending the flow, so later
                // job changes still produce new states.
                ModelResult.Error(forestFireSource.errorMessage(), title = forestFireSource.loadTitle())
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
                val orgNum = intent.orgNum
                val orderId = intent.orderId
                val destination = intent.fileName
                val job = remoteSource.fetchWithJob(orgNum, orderId, destination)
                val jobData = job.data.toByteArray()
                val file = fileStore.saveFile(job.fileName, jobData)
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

    /**
     * The forest fire view of [job]: the order's current feature and its PDF attachments, each the
     * first answer of its source that is not loading. Fails without a job, and when either source
     * answers with an error.
     */
    private suspend fun ForestFireDataSource.fetchForestFire(job: JobDb?): ForestFireUiModel {
        checkNotNull(job) { "No job" }
        val feature = fetchFeatures(job.orgNum, job.orderId).first { it !is LoadingResult<*> }
        val attachment = fetchAttachments(job.orgNum, job.orderId).first { it !is LoadingResult<*> }
        return when {
            // The attachment error is checked first, so when both fail the attachment's error is
            // the one thrown.
            attachment is ErrorResult -> throw attachment.error ?: IllegalStateException("No forest fire attachments")
            feature is ErrorResult -> throw feature.error ?: IllegalStateException("No forest fire feature")
            attachment is SuccessResult && feature is SuccessResult ->
                forestFireSource.buildUiModel(job.orgNum, job.orderId, attachment.value, feature.value)
            else -> throw IllegalStateException("No forest fire data")
        }
    }
}

/** The message shown when the forest fire data or one of its PDFs could not be had. */
internal suspend fun ForestFireLoader.errorMessage(): String = remoteSource.query(DefaultHolder.errorMessageRequest)

/** The message shown while a PDF of the order is fetched. */
internal suspend fun ForestFireLoader.loadingMessage(): String = remoteSource.query(Res.string.loading)
