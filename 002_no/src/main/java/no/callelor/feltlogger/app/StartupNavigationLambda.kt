/*
 * Watches the user's session state and routes contractors who still lack a team or team member to
 * the matching picker screen. The state is debounced, reduced to a contractor role, held as a
 * StateFlow in the app-wide scope, and each role is logged before a navigation event may be sent
 * through the AuthSession.
 */
package no.callelor.feltlogger.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import no.callelor.common.Logger
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.datasources.auth.LoggedIn
import no.callelor.feltlogger.datasources.auth.NoContractorRole
import no.callelor.feltlogger.datasources.auth.TeamMemberNotSelected
import no.callelor.feltlogger.datasources.auth.TeamNotSelected
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.features.destination.PickContractorTeamAndProfile
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.PickContractorTeamAndProfileType

class StartupNavigationLambda (
    private val feltLoggUserDataSource: UserDataSource,
    private val appLifecycleScope: AppScope,
    private val navigateToService: AuthSession
) : suspend (CoroutineScope) -> Unit {
    /**
     * The call suspends until the first role is available and then keeps collecting, so it does
     * not return while the app scope is active.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The 400 ms debounce drops states replaced within that window, so a burst of changes
        // yields only its last state. Any state that is not LoggedIn maps to NoContractorRole.
        feltLoggUserDataSource.state
        .debounce(400L)
        .mapLatest {
            (it as? LoggedIn)?.contractorRole ?: NoContractorRole
        }
        .stateIn(appLifecycleScope.scope)
        .collectLatest {
            Logger.instance.log("MainActivityViewModel", "Contractor role: $it")

            // Only TeamMemberNotSelected and TeamNotSelected navigate. StateFlow skips a role
            // equal to the previous one, and collectLatest cancels a pending send when a newer
            // role arrives.
            when (it) {
                is TeamMemberNotSelected -> navigateToService.send(
                    PickContractorTeamAndProfile(
                        PickContractorTeamAndProfileType.TeamMember
                    )
                )
                is TeamNotSelected -> navigateToService.send(
                        PickContractorTeamAndProfile(
                            PickContractorTeamAndProfileType.Team
                        )
                    )
                else -> { }
            }
        }
    }
}
