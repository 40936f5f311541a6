/*
 * Loads one file through the interactor and emits its result into the collecting flow, after
 * logging the requested path and name.
 */
package no.callelor.feltlogger.features.file.fileviewer

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.file.fileviewer.model.FileViewerUiModel

internal suspend fun FlowCollector<ModelResult<FileViewerUiModel>>.loadFile(
    interactor: FileViewerInteractor,
    filePath: String,
    fileName: String
) {
    Logger.log(interactor.tag, "filePath: $filePath, fileName: $fileName")
    val fileViewerModel = interactor.loadFile(filePath = filePath, fileName = fileName)
    // One value is emitted per call, exactly as the interactor returned it.
    emit(fileViewerModel)
}
