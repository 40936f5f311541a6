/*
 * Turns the repository's client flow into screen state that starts as loading, and sends each user
 * intent to the repository on the screen's scope.
 */
package no.callelor.feltlogger.features.job.pickclient

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.LoadingState
import no.callelor.feltlogger.features.job.pickclient.ui.model.PickClientIntent
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

internal class PickClientViewModel(
    private val repository: PickClientRepository,
    arguments: PickClientArguments,
) : ScopedScreenModel() {
    /**
     * The upstream flow keeps running for 5000 ms after the last subscriber leaves, so a
     * subscriber that returns within that time reuses it.
     */
    val state = repository.observeClients(arguments.showClientLoggedIn)
        .stateIn(
            scope,
            SharingStarted.WhileSubscribed(5000L),
            LoadingState(),
        )

    fun onIntent(intent: PickClientIntent) {
        scope.launch { repository.handleIntent(intent) }
    }
}
