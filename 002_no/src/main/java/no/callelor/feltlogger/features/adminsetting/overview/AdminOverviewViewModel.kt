/*
 * Exposes the repository's overview as a StateFlow for the screen and passes intents back to the
 * repository, either awaited by the caller or launched in scope.
 */
package no.callelor.feltlogger.features.adminsetting.overview

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.InitialResult
import no.callelor.feature.admin.ui.overview.model.AdminIntent
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class AdminOverviewViewModel(
    private val repository: AdminOverviewRepository,
) : ScopedScreenModel() {
    /**
     * Holds InitialResult until the first model arrives, and keeps the upstream running for 5
     * seconds after the last subscriber leaves.
     */
    val state = repository.state.stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = InitialResult(),
    )

    /** Handles [action] in the caller's coroutine (the screen launches it in [scope]). */
    suspend fun onAction(action: AdminIntent) = repository.handle(action)

    /**
     * Returns at once, and intents launched this way run concurrently with no guaranteed order.
     */
    fun onIntent(intent: AdminIntent) {
        scope.launch {
            repository.handle(intent)
        }
    }
}
