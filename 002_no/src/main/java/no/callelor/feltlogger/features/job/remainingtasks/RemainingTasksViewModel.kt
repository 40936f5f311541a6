/*
 * Exposes the remaining tasks as a StateFlow built from the repository's loadTasks flow and routes
 * screen actions. The hide-completed flag lives in a MutableStateFlow handed to loadTasks, so
 * setting it is how new filtering is requested, while navigation actions go to the repository in a
 * coroutine on the screen model's scope.
 */
package no.callelor.feltlogger.features.job.remainingtasks

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.Loading
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.remainingtasks.ui.NavigateTo
import no.callelor.feltlogger.features.job.remainingtasks.ui.RemainingTasksAction
import no.callelor.feltlogger.features.job.remainingtasks.ui.RemainingTasksUiModel
import no.callelor.feltlogger.features.job.remainingtasks.ui.SetHideCompletedTasks
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

/**
 * View model for the remaining tasks screen.
 */
class RemainingTasksViewModel(
    private val repository: RemainingTasksRepository,
    arguments: RemainingTasksArguments,
) : ScopedScreenModel() {
    /**
     * Starts as true, so completed tasks are hidden at first; a StateFlow ignores a value equal to
     * its current one, so setting the same flag again emits nothing new.
     */
    private val _refreshTrigger = MutableStateFlow(true)

    /**
     * Loading is shown until the first result arrives, and the upstream stays active for 5000 ms
     * after the last subscriber leaves, so a brief gap in subscribers does not restart the load.
     */
    val tasksState: StateFlow<ModelResult<RemainingTasksUiModel>> = repository
        .loadTasks(
            arguments,
            _refreshTrigger
        ).stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = Loading()
        )

    fun handleIntent(intent: RemainingTasksAction) {
        when (intent) {
            is SetHideCompletedTasks -> {
                _refreshTrigger.value = intent.hideCompletedTasks
            }
            is NavigateTo -> scope.launch {
                repository.handleIntent(intent)
            }
        }
    }
}
