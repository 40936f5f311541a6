/*
 * Implements the deviation repository by delegating to the job source, attachment sync, form
 * engine and gateway services. The main path is processAndUpload. It reads the active job and
 * checks the production and forwarding flags. It then saves the form feature and, where supported,
 * generates a PDF, uploads it, refreshes jobs and chooses the next navigation destination.
 * uploadDeviation and submitDeviation both read the active job and build a string from its trade
 * order number and supplier name. Failures are logged under one tag and then rethrown or mapped to
 * NotSupportedState or NotSetState.
 */
package no.callelor.feltlogger.deviation2

import kotlinx.coroutines.flow.Flow
import l.f_2
import no.callelor.common.Logger
import no.callelor.common.SlimFeature
import no.callelor.common.model.navigation.Event
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feature.formengine.model.FormEngineBO
import no.callelor.feature.formengine.domain.repository.Ds2DeviationRepository
import no.callelor.feature.formengine.domain.repository.NotSetState
import no.callelor.feature.formengine.domain.repository.NotSupportedState
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.files.JobFileLocationService
import no.callelor.feltlogger.datasources.files.toJobMinimal
import no.callelor.feltlogger.datasources.gateway.EgenkontrollService
import no.callelor.feltlogger.datasources.gateway.GoService
import no.callelor.feltlogger.datasources.skogdata.job.OrderStatusSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.features.destination.Destination
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.destination.JobMenu
import no.callelor.feltlogger.features.destination.OpenLocalFile
import no.callelor.feltlogger.attachment.AttachmentSync
import obfshim.f

/**
 * Concrete implementation of [Ds2DeviationRepository].
 */
internal class DeviationRepositoryImpl(
    private val skogdataJob: SkogdataJobSource2,
    private val pdfGenerator: AttachmentSync,
    private val fileLocationService: JobFileLocationService,
    private val skogdataDocs: FormEngineBO,
    private val skogdataDb: EgenkontrollService,
    private val featureApi: GoService,
    private val formEngineService: FormEngine2,
    private val jobRepository: OrderStatusSource
) : Ds2DeviationRepository {

    private val logTag = "DeviationFormEngineRepositoryImpl"

    /**
     * Only the org number and job id are passed on, to the attachment sync.
     */
    override suspend fun generatePdf(orgNumber: String, jobId: String, signatureAsBase64Png: String) {
        pdfGenerator.syncAttachments(orgNumber, jobId)
    }

    override suspend fun uploadDeviation(
        orgNumber: String,
        jobId: String,
        signatureAsBase64Png: String,
        isNetworkAvailable: Boolean
    ): String {
        val job = skogdataJob.getActiveJob(orgNumber, jobId)
        // An empty trade order number becomes "NA", so "" gives "NA" and "123" stays "123".
        val taskNumber = job.connectedTradeOrderNum.ifEmpty { "NA" }
        return skogdataDb.buildPdfFileName(
            signatureAsBase64Png, taskNumber, job.originalSupplierName, isNetworkAvailable
        )
    }

    override suspend fun submitDeviation(
        orgNumber: String,
        jobId: String,
        signatureAsBase64Png: String,
        isNetworkAvailable: Boolean
    ): String {
        val job = skogdataJob.getActiveJob(orgNumber, jobId)
        // Called on the type rather than the injected instance, with a different argument order,
        // and without the "NA" fallback, so an empty trade order number stays empty here.
        return EgenkontrollService.buildReportKey(
            signatureAsBase64Png, isNetworkAvailable, job.connectedTradeOrderNum, job.originalSupplierName
        )
    }

    override fun reportFileName(deviationFileName: String): Any =
        skogdataDb.reportFileName(deviationFileName)

    /**
     * Note the argument order: the active job is watched by officialJobId first, then orgNumber,
     * which is the reverse of getActiveJob.
     */
    override fun watchIsDeviationPresent(orgNumber: String, officialJobId: String): Flow<Boolean> =
        kotlinx.coroutines.a.l_2.c(
            DeviationStatusFlow(
                skogdataJob.watchActiveJob(officialJobId, orgNumber),
                this
            )
        )

    override suspend fun processAndUpload(
        orgNumber: String,
        folderName: String,
        orderId: String,
        targetFile: SlimFeature,
        fileName: String,
        networkAvailable: Boolean,
        pdfTempDir: String?
    ): Event {
        // Without a temp dir, the org number is used as the directory for fetchFeature.
        val tempDir = pdfTempDir ?: orgNumber
        val job = skogdataJob.getActiveJob(orgNumber, folderName)

        // Guard: unless the organisation skips this check, a ProducedAndForwarded job must be
        // marked as allProduced + allForwarded before the report can be signed.
        if ((isFormForwarded(job)) && (!job.allProduced || !job.allForwarded)) {
            // For example, a ProducedAndForwarded job with allProduced true and allForwarded false
            // fails here, before anything is saved or uploaded.
            throw IllegalStateException("Alt produsert og alt framkjørt må være huket av før egenkontrollen kan signeres.")
        }

        // A null result, meaning the org has no PDF report support, skips the upload, refreshes
        // jobs and returns FinishPage.
        val pdfFile = try {
            // Step 1: Save the feature and generate its PDF report
            loadSavedFeature(
                targetFile = targetFile,
                tempDir = tempDir,
                orderId = orderId,
                orgNum = job.orgNum
            )
        } catch (e: Exception) {
            Logger.error(logTag, "Failed to generate PDF", e)
            // Rethrowing unchanged lets NotSetState from loadSavedFeature reach the caller.
            throw e
        } ?: run {
            syncSkogdataJobs()
            return FinishPage
        }
        // Step 2: Upload PDF to Skogdata
        try {
            // Any upload failure is logged and replaced by NotSupportedState, so the caller never
            // sees the original exception.
            pdfGenerator.uploadAttachment(job.toJobMinimal(), fileName, pdfFile.f())
        } catch (e: Exception) {
            Logger.error(logTag, "Failed to upload deviation to Skogdata", e)
            throw NotSupportedState()
        }
        // The refresh runs only after a successful upload. The no-PDF branch refreshes on its own
        // path.
        syncSkogdataJobs()
        // networkAvailable picks the destination: true goes to JobMenu, false opens the local PDF.
        return buildReportDestination(job, fileName, headless = networkAvailable)
    }

    /**
     * True only when the org does not skip the production check and the job's service type is
     * ProducedAndForwarded.
     */
    internal fun isFormForwarded(job: JobDb) =
        !formEngineService.skipsProductionCheck(job.orgNum) && job.serviceType == DeviationStatus.ProducedAndForwarded

    private fun buildReportDestination(
        job: JobDb,
        fileName: String,
        headless: Boolean
    ): Destination {

        // Headless upload
        if (headless) {
            // In the headless case no file path is resolved.
            return JobMenu
        }

        // Manual upload → open the generated PDF
        val filePath = fileLocationService.resolveFilePath(job.toJobMinimal(), fileName)

        // The back stack is cleared so that back navigation does not return into the finished form
        // flow.
        return OpenLocalFile(filePath, fileName, clearBackStack = true)
    }

    private suspend fun syncSkogdataJobs() {
        jobRepository.refresh()
    }

    /**
     * Saves the form feature and, when the organisation supports it, fetches the saved
     * feature and generates its PDF report. Returns null when no report is generated.
     */
    private suspend fun loadSavedFeature(
        targetFile: SlimFeature,
        tempDir: String,
        orderId: String,
        orgNum: String
    ): f_2? {
        // The feature is saved before the support check, so it is stored even when the method
        // returns null.
        skogdataDocs.saveFeature(targetFile, orderId)
        if (!formEngineService.supportsPdfReport(orgNum)) return null
        return try {
            val feature = featureApi.fetchFeature(tempDir, orderId)
            featureApi.generatePdfReport(feature, orderId, orgNum)
        } catch (e: Exception) {
            Logger.error(logTag, "Failed to get saved feature", e)
            // Any fetch or PDF generation failure is logged and surfaced as NotSetState instead of
            // the original exception.
            throw NotSetState()
        }
    }

}
