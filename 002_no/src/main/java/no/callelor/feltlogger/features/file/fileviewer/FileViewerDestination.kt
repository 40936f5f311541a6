/*
 * Navigation screen for the file viewer. It hides the bottom bar and status bar, gets a
 * FileViewerViewModel built from its argument, and passes that model with the optional action
 * destination to the viewer composable.
 */
package no.callelor.feltlogger.features.file.fileviewer

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.features.file.fileviewer.preview.FileViewer as FileViewerScreen
import no.callelor.feltlogger.features.destination.ActionDestination
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibility

data class FileViewerDestination(
  private val args: FileViewerViewModel.FileViewerArgument,
  private val actionDestination: ActionDestination?,

  ) : BaseScreen(NoneNativeUIVisibility(isBottomBarHidden = true, isStatusBarHidden = true)) {

  @Composable
  override fun Content() {
    // rememberScreenModel resolves the model through Kodein with args and keeps one instance for
    // this screen across recompositions.
    val viewModel: FileViewerViewModel = rememberScreenModel(arg = args)
    FileViewerScreen(viewModel, false, actionDestination)
  }

  override fun toString(): String =
    "FileViewerNavigationScreen(args=$args, actionDestination=$actionDestination)"
}
