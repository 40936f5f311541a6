/*
 * Screen model that exposes the repository's loading flag and report state, and forwards user
 * actions to the repository on its own scope.
 */
package no.callelor.feltlogger.features.job.report

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.feltlogger.features.job.action2.JobAction
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class ReportViewModel(
    private val repository: ShowVolumeRepository
) : ScopedScreenModel() {

    val syncing = repository.loading

    /**
     * Starts as an empty BoxName and keeps the upstream subscription alive for 5 seconds after the
     * last collector leaves.
     */
    val reportFlow = repository.state
        .stateIn(
            scope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = BoxName()
        )

    fun handleIntent(intent: JobAction) {
        scope.launch {
            repository.handleIntent(intent)
        }
    }

    /** Shows the produced volumes (true) or the forwarded ones (false). */
    fun showVolumes(produced: Boolean) {
        // Launching here lets non-suspending UI code send the Boolean into repository.intents.
        scope.launch {
            repository.intents.emit(produced)
        }
    }
}
