/*
 * Connects the job info screen to its data sources and user actions. observeJobInfo follows the
 * current job from SkogdataJobSource2 and pairs each job with its organisation's cached features,
 * and JobInfoErrorHandler deals with upstream errors. handleIntent carries out a JobAction.
 * Navigation goes through AuthSession, and an order export fetches the order, saves it through
 * DataSourceRegistry and opens the saved file, with progress and errors shown through
 * ToastService. After either action, any attached event is dispatched on EventDispatcher.
 */
package no.callelor.feltlogger.features.job.jobinfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

import no.callelor.common.Logger as Log
import no.callelor.common.model.ModelResult
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.datasources.gateway.FeatureDataSource
import no.callelor.feltlogger.datasources.gateway.ServiceOrderSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.features.job.export.JobAction
import no.callelor.feltlogger.features.job.export.JobExporter
import no.callelor.feltlogger.features.job.export.JobInfoUiModel
import no.callelor.feltlogger.features.navigation.destination.OpenFileDestination
import no.callelor.library.events.EventDispatcher
import no.callelor.library.feature.common.CancellationUtils
import obfshim.f

class JobInfoRepository(
    private val jobExporter: JobExporter,
    private val authSession: AuthSession,
    private val remoteJobSource: SkogdataJobSource2,
    private val localStore: CacheRepository,
    private val intentStream: EventDispatcher,
    private val intentResultStream: ToastService,
    private val goDataSource: ServiceOrderSource,
    private val feltService: DataSourceRegistry,
    private val geojsonService: FeatureDataSource,
) {

    private val tag = "JobInfoRepository"

    /**
     * The flow emits Empty when there is no current job, and otherwise the rows JobExporter builds
     * for the job each time its organisation's features arrive. A failure is emitted as an error.
     */
    fun observeJobInfo(): Flow<ModelResult<JobInfoUiModel>> {
        // flatMapLatest cancels the inner flow for the previous job when a new job arrives, so
        // rows for an old job are not emitted after a switch.
        return remoteJobSource.currentJobFlow
            .flatMapLatest { job ->
                if (job == null) {
                    flowOf(ModelResult.Empty())
                } else {
                    // Features are looked up by the job's orgNum, and the lambda is not a receiver
                    // lambda, so `this` is the repository itself.
                    JobInfoFlow(localStore.observeFeatures(job.orgNum).map { FeatureSource(it) }, this, job)
                }
            }
            .flowOn(Dispatchers.Default)
            .catch { e ->
                JobInfoErrorHandler(this@JobInfoRepository)(this, e)
            }
    }

    /** Where the job's features (the operating cost estimate) are looked up. */
    fun getFileStorage(): FeatureDataSource = geojsonService

    /** Builds the screen's rows for a job. */
    fun getJobInfoSource(): JobExporter = jobExporter

    fun getTag(): String = tag

    suspend fun handleIntent(intent: JobAction) {
        Log.debug(tag, "Intent: $intent")

        when (intent) {
            is JobAction.NavigateTo -> authSession.navigate(intent.destination)
            is JobAction.ExportOrder -> exportOrder(intent)
        }

        // The event is dispatched after the action finishes, even after a failed export, because
        // exportOrder catches its own exceptions.
        val intentFile = intent.event
        if (intentFile != null) {
            intentStream.dispatch(intentFile)
        }
    }

    private suspend fun exportOrder(intent: JobAction.ExportOrder) {
        try {
            intentResultStream.showProgress(JobExporter.getStartMessage())
            // The network call runs on the IO dispatcher, and the rest of the export resumes in
            // the caller's context.
            val response = withContext(Dispatchers.IO) {
                goDataSource.exportServiceOrder(intent.orgNum, intent.orderId)
            }
            // The file is saved only after the download returns. A failure in either step skips
            // navigation and goes to the catch block.
            val file = feltService.saveFile(intent.fileName, response.f())
            intentResultStream.dismiss()
            authSession.navigate(OpenFileDestination(file.absolutePath))
        } catch (e: Exception) {
            // The progress message is dismissed on every failure path before any error is shown.
            intentResultStream.dismiss()
            // A cancelled export is not reported as a failure
            if (!CancellationUtils.isCancellation(e)) {
                Log.error(tag, "Failed to export order", e)
                intentResultStream.showError(JobExporter.getFailureMessage(e))
            }
        }
    }
}
