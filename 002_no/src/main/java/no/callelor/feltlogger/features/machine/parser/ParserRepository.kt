/*
 * Turns a file on disk into a parsed report for the parser screen, and handles the share and
 * navigation intents that screen sends back. parseFile watches loadingState. While a share is
 * rendering a PDF it emits only the title placeholder; otherwise it runs parseFlow, which reads
 * the file through the report client. handleIntent sets loadingState to true before rendering and
 * resets it in finally, so a share that renders a PDF makes the parse run again when it ends.
 * Failures in both paths are logged and turned into an ErrorState or an error toast instead of
 * being rethrown.
 */
package no.callelor.feltlogger.features.machine.parser

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import no.callelor.common.Logger
import no.callelor.common.model.BoxName
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.toast.ToastService
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.datasources.gateway.FileReportClient
import no.callelor.feltlogger.datasources.pdf.PdfDataSource
import no.callelor.feltlogger.features.machine.parser.intent.NavigateTo as NavigateToIntent
import no.callelor.feltlogger.features.machine.parser.intent.ParserIntent
import no.callelor.feltlogger.features.machine.parser.intent.ParserUiModel
import no.callelor.feltlogger.features.machine.parser.intent.Share as ShareIntent
import no.callelor.feltlogger.features.destination.ShareFile
import no.callelor.library.feature.common.datasource.CommonDataSource
import no.callelor.library.feature.common.datasource.FeatureDataSource
import no.callelor.service.ErrorMessages
import resources.Res
import resources.share_unavailable

class ParserRepository(
    private val authSession: AuthSession,
    private val parser: FileReportClient,
    private val exporter: PdfDataSource,
    private val permissionChecker: FeatureDataSource,
    private val resultWriter: ToastService,
    private val repository: DataSource,
    commonDataSource: CommonDataSource
) {
    internal val logTag = "ParserRepository"
    /**
     * True only while a share is rendering its PDF, and it is the value parseFile switches on.
     */
    private val loadingState = MutableStateFlow(false)
    /**
     * The frame's visible flag, independent of loadingState.
     */
    val loadingFlow: Flow<Boolean> = VisibilityFlow(commonDataSource.observe())

    fun parseFile(fileName: String, filePath: String, ssid: String): Flow<ModelResult<ParserUiModel>> {
        // flatMapLatest cancels the running inner flow on each new value, and StateFlow skips
        // values equal to the current one. Example: on false the parse runs; a share emits true,
        // so the parse is cancelled and only the title shows; finally emits false, so the file is
        // parsed again from the start.
        return loadingState.flatMapLatest {
            if (it)
                flowOf(BoxName(displayName = fileName))
            else
                parseFlow(fileName, filePath, fileName, ssid)
        }.flowOn(Dispatchers.Default).catch { e ->
            Logger.d(logTag, "Failed to parse file", e)
            emit(ErrorState(errorMsg = ErrorMessages.messageFor(e), cause = e))
        }
    }

    suspend fun handleIntent(intent: ParserIntent) {
        Logger.i(logTag, "Intent: $intent")
        when (intent) {
            is ShareIntent -> {
                try {
                    // When sharing is unavailable only a toast is shown. The false emitted in
                    // finally then matches the current value and does not restart parsing.
                    if (permissionChecker.isAvailable()) {
                        loadingState.emit(true)
                        val pdf = exporter.renderPdf(intent.htmlContent, intent.title, intent.ssid)
                        authSession.navigate(ShareFile(pdf.absolutePath, pdf.name))
                    } else {
                        resultWriter.showToast(repository.getString(Res.string.share_unavailable))
                    }
                } catch (e: Exception) {
                    Logger.d(logTag, "Failed to share html", e)
                    // Falls back to the share_unavailable text when messageFor returns null for
                    // this exception.
                    resultWriter.showError(ErrorMessages.messageFor(e) ?: repository.getString(Res.string.share_unavailable))
                } finally {
                    loadingState.emit(false)
                }
            }
            is NavigateToIntent -> authSession.navigate(intent.destination)
        }
    }

    private fun parseFlow(
        toolbarTitle: String,
        filePath: String,
        fileName: String,
        ssid: String
    ): Flow<ModelResult<ParserUiModel>> = flow {
        // The title is emitted first so the screen has a name before parsing finishes or fails.
        emit(BoxName(displayName = toolbarTitle))
        try {
            // A missing file produces an ErrorState with "No file" instead of letting
            // reportFromFile throw.
            if (File(filePath).exists()) {
                val report = parser.reportFromFile(filePath)
                emit(
                    SuccessResult(
                        data = ParserUiModel(report, ShareIntent(ssid, fileName, report)),
                        displayName = toolbarTitle
                    )
                )
            }
            else {
                emit(ErrorState(errorMsg = "No file", displayName = toolbarTitle))
            }
        } catch (e: Exception) {
            Logger.d(logTag, "Failed to parse: $fileName $filePath", e)
            val errMsg = ErrorMessages.messageFor(e)
            emit(ErrorState(errorMsg = errMsg, displayName = toolbarTitle, cause = e))
        }
    }
}
