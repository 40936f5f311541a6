/*
 * Decides how a local file is shown and carries out the viewer's navigation. loadFile asks the
 * detector for the file's kind. Images and PDFs become a success result for the screen. A missing
 * path or any other kind pops the viewer and returns an error state, and for any other kind the
 * file is also sent to be opened externally. The loading and visibility flows come straight from
 * the common data source, and navigation intents go through the session.
 */
package no.callelor.feltlogger.features.file.fileviewer

import kotlinx.coroutines.flow.Flow
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult2
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.files.OpenType as FileKind
import no.callelor.feature.files.OpenLocalFileService as FileTypeDetector
import no.callelor.feltlogger.features.file.fileviewer.model.FileViewerIntent
import no.callelor.feltlogger.features.file.fileviewer.model.FileViewerType
import no.callelor.feltlogger.features.file.fileviewer.model.FileViewerUiModel
import no.callelor.feltlogger.features.file.fileviewer.model.NavigateTo
import no.callelor.feltlogger.features.destination.OpenFileExternal
import no.callelor.library.feature.common.datasource.CommonDataSource

class FileViewerInteractor(
    private val dataStore: AuthSession,
    private val fileTypeDetector: FileTypeDetector,
    private val logger: ToastService,
    commonDataSource: CommonDataSource,
) {
    internal val tag = "FileViewerRepository"

    val loadingState: Flow<Boolean> = commonDataSource.observeLoading()

    /** Whether the frame is on screen, so content drawn over it (a PDF) may show. */
    val contentVisible: Flow<Boolean> = BooleanFlowAdapter(commonDataSource.observe())

    internal suspend fun loadFile(filePath: String, fileName: String): ModelResult<FileViewerUiModel> {

        return when (fileTypeDetector.detect(filePath)) {
            FileKind.Image -> {
                SuccessResult2(FileViewerUiModel(fileName, filePath, FileViewerType.Image), title = fileName)
            }

            // For a PDF the result's title is the path, while for an image it is the file name.
            FileKind.PDF -> {
                SuccessResult2(FileViewerUiModel(fileName, filePath, FileViewerType.Pdf), title = filePath)
            }

            FileKind.MissingPath -> {
                logger.error("Missing path")
                dataStore.navigateBack()
                ErrorState()
            }

            else -> {
                // Popping before navigating puts the external opener in the viewer's place, rather
                // than on top of it.
                dataStore.navigateBack()
                dataStore.navigate(OpenFileExternal(filePath, fileName))
                ErrorState()
            }
        }
    }

    /** The intent handler's name for [handleAction]. */
    internal fun handleIntent(intent: FileViewerIntent) = handleAction(intent)

    internal fun handleAction(action: FileViewerIntent) {
        when (action) {
            is NavigateTo -> {
                // With finishFirst set, the current screen is popped first so the destination
                // replaces it.
                if (action.finishFirst) {
                    dataStore.navigateBack()
                }
                dataStore.navigate(action.destination)
            }
        }
    }

}
