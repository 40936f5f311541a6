/*
 * Shows a preview of one file from the view model's file state, picking an image or PDF viewer by
 * the document's type. Viewer callbacks become navigation intents sent back through the view
 * model's dispatch. The back button asks to share the file, a missing file leads to FinishPage,
 * and the PDF viewer gets a finish action only when a destination is given.
 */
package no.callelor.feltlogger.features.file.fileviewer.preview

import androidx.compose.runtime.Composable
import no.callelor.common.model.data
import no.callelor.feature.viewer.image.FileViewerOnImage
import no.callelor.feature.viewer.pdf.FileViewerOnPdf
import no.callelor.feltlogger.features.file.fileviewer.FileViewerViewModel
import no.callelor.feltlogger.features.file.fileviewer.model.FileViewerIntent
import no.callelor.feltlogger.features.file.fileviewer.model.FileViewerType
import no.callelor.feltlogger.features.file.fileviewer.model.FileViewerUiModel
import no.callelor.feltlogger.features.file.fileviewer.model.NavigateTo
import no.callelor.feltlogger.features.destination.ActionDestination
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.destination.ShareMultipleFiles
import no.callelor.ui.compose.components.layout.result.ActionComponent
import no.callelor.ui.compose.common.state.collectState as collectAsState

@Composable
fun FileViewer(
    model: FileViewerViewModel,
    showBack: Boolean = true,
    destination: ActionDestination? = null,
) {
    val dataState = model.fileState().collectAsState().value
    val showPdfContent = model.showPdfContent().collectAsState().value
    val onEvent: (FileViewerIntent) -> Unit = { model.dispatch(it) }

    // The viewer content reads dataState.data, and ActionComponent receives dataState as
    // layoutPresent.
    ActionComponent(layoutPresent = dataState) {
        val document = dataState.data
        when (document.type) {
            FileViewerType.Image -> FileViewerOnImage(
                type = document.fileName,
                filePath = document.filePath,
                showBackButton = showBack,
                backButtonAction = { emitFileOpened(onEvent, document) },
                finishAction = null,
                noFileAction = { onEvent(NavigateTo(FinishPage)) }
            )

            // When showPdfContent is false, a PDF document renders nothing inside ActionComponent.
            FileViewerType.Pdf -> if (showPdfContent) {
                // The finish action is null when destination is null. Otherwise it navigates to
                // destination.destination with finishFirst set to true.
                FileViewerOnPdf(
                    type = document.fileName,
                    filePath = document.filePath,
                    showBackButton = showBack,
                    backButtonAction = { emitFileOpened(onEvent, document) },
                    finishAction = destination?.let { finish -> { onEvent(NavigateTo(finish.destination, finishFirst = true)) } },
                    noFileAction = { onEvent(NavigateTo(FinishPage)) }
                )
            }
        }
    }
}

/**
 * Sends ShareMultipleFiles with a one-element list holding the document's path. Both viewers' back
 * buttons call it.
 */
private fun emitFileOpened(onEvent: (FileViewerIntent) -> Any, document: FileViewerUiModel) {
    onEvent(NavigateTo(ShareMultipleFiles(listOf(document.filePath))))
}
