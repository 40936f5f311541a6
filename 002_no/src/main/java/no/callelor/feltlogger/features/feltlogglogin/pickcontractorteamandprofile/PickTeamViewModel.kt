package no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.Loading
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model.PickContractorTeamAndProfileUiModel
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model.PickIntent
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

/**
 * ViewModel backing the pick team/profile screen.
 */
internal class PickTeamViewModel (
    private val repository: PickTeamRepository,
    argument: PickContractorTeamAndProfileArgument,
): ScopedScreenModel() {
    /**
     * Sends the given UI intent to the team/profile repository.
     *
     * @param intent Pick-screen intent to process.
     */
    fun onIntent(intent: PickIntent) {
        // Each intent runs in its own coroutine, so two quick intents are not ordered relative to
        // each other.
        scope.launch {
            repository.handleIntent(intent)
        }
    }

    /**
     * Current UI state for the team or team member pick screen.
     */
    val state: StateFlow<ModelResult<PickContractorTeamAndProfileUiModel>> =
        repository.loadTeams(
            argument = argument,
        ).stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = Loading(),
        )
}
