package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.file.fileviewer.FileViewerDestination
import no.callelor.feltlogger.features.file.fileviewer.FileViewerViewModel.FileViewerArgument

/**
 * Shows a local image or PDF in the program's own file viewer, sliding in from the right; with an
 * [actionDestination], the viewer offers it as its finish action.
 */
data class FileViewer(
    val localFileName: String,
    val localFilPath: String,
    val actionDestination: ActionDestination? = null,
) : ScreenAction(
    screen = FileViewerDestination(FileViewerArgument(localFileName, localFilPath), actionDestination),
)
