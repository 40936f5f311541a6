/*
 * Turns the repository's observed zip file, chosen by the argument's path and name, into screen
 * state, and passes each user action on to the repository.
 */
package no.callelor.feltlogger.features.file.unzip

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.feltlogger.features.file.unzip.state.Loading
import no.callelor.feltlogger.features.file.unzip.state.UnzipAction
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class ZipFileViewModel(
    private val repository: ZipFileViewerRepository,
    private val argument: ZipFileViewArgument,
) : ScopedScreenModel() {

    /**
     * Starts as Loading and keeps collecting upstream until five seconds after the last subscriber
     * leaves.
     */
    val state =
        repository.observeZipFile(argument.localFilPath, argument.localFileName)
            .stateIn(scope, SharingStarted.WhileSubscribed(5000), Loading)

    /** The screen's name for [handleIntent]. */
    fun dispatch(intent: UnzipAction) = handleIntent(intent)

    fun handleIntent(intent: UnzipAction) {
        // Each intent gets its own coroutine on scope, so several openZipFile calls can overlap.
        scope.launch {
            repository.openZipFile(intent)
        }
    }
}
