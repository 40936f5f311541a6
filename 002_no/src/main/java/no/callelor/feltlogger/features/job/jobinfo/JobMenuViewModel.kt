/*
 * Screen model that exposes the repository's job info as a state flow and passes user actions back
 * to the repository.
 */
package no.callelor.feltlogger.features.job.jobinfo

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.export.JobAction
import no.callelor.feltlogger.features.job.export.JobInfoUiModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class JobMenuViewModel(
    private val repository: JobInfoRepository,
) : ScopedScreenModel() {
    val state: StateFlow<ModelResult<JobInfoUiModel>> = repository
        .observeJobInfo()
        .stateIn(scope, SharingStarted.WhileSubscribed(5_000), BoxName())

    fun handleIntent(intent: JobAction) {
        // Each intent runs in its own coroutine, so one slow intent does not block later ones.
        scope.launch { repository.handleIntent(intent) }
    }
}
