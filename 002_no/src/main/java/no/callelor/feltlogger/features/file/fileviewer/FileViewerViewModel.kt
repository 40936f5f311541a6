/*
 * Screen model that holds the viewer's state as StateFlows over the interactor's flows and
 * forwards screen intents to it. Each flow is shared in the model's scope and keeps running for
 * five seconds after its last collector leaves. uiState loads the file once each time it starts.
 */
package no.callelor.feltlogger.features.file.fileviewer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.file.fileviewer.model.FileViewerIntent
import no.callelor.feltlogger.features.file.fileviewer.model.FileViewerUiModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class FileViewerViewModel(
  private val repository: FileViewerInteractor,
  private val argument: FileViewerArgument,
) : ScopedScreenModel() {

  @Serializable
  data class FileViewerArgument(
    val localFileName: String,
    val localFilPath: String,
  ) : java.io.Serializable

  val isLoading: StateFlow<Boolean> = repository.loadingState
    .stateIn(scope, SharingStarted.WhileSubscribed(5_000), false)


  val uiState: StateFlow<ModelResult<FileViewerUiModel>> =
    flow<ModelResult<FileViewerUiModel>> {
      // Runs loadFile on the IO dispatcher, and until it returns, collectors see the empty BoxName
      // placeholder. If the flow restarts after more than five seconds without collectors,
      // loadFile and any navigation it does run again.
      emit(repository.loadFile(argument.localFilPath, argument.localFileName))
    }
      .flowOn(Dispatchers.IO)
      .stateIn(
        scope,
        started = SharingStarted.WhileSubscribed(5_000),
        BoxName<FileViewerUiModel>()
      )

  /** The interactor that loads the file and carries out the intents. */
  internal val interactor: FileViewerInteractor get() = repository

  /** The loaded file, as the screen reads it. */
  fun fileState(): StateFlow<ModelResult<FileViewerUiModel>> = uiState

  private val pdfContentVisible: StateFlow<Boolean> = repository.contentVisible
    .stateIn(scope, SharingStarted.WhileSubscribed(5_000), false)

  /** Whether the PDF is drawn: only while the frame is on screen. */
  fun showPdfContent(): StateFlow<Boolean> = pdfContentVisible

  /** The screen's name for [handleAction]. */
  fun dispatch(action: FileViewerIntent) = handleAction(action)

  fun handleAction(action: FileViewerIntent) {
    // The call returns at once, and the interactor runs every intent in the model's scope.
    scope.launch {
      when (action) {
        else -> repository.handleAction(action)
      }
    }
  }

}
