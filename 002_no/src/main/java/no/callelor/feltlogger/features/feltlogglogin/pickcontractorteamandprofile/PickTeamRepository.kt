package no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.Logger
import no.callelor.common.model.Loading
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Success
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.datasources.auth.LoggedIn
import no.callelor.feltlogger.datasources.auth.NotLoggedIn
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model.NavigateTo as NavigateIntent
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model.PickContractorTeamAndProfileMapper
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model.PickContractorTeamAndProfileUiModel
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model.PickIntent
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model.PickTeam as PickTeamIntent
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model.PickTeamMember as PickTeamMemberIntent

/**
 * Repository that loads the team or team member UI state and handles
 * intents from the pick team/profile screen.
 */
internal class PickTeamRepository constructor(
    private val teamSource: PickContractorTeamAndProfileMapper,
    private val memberRepository: UserDataSource,
    private val stateHolder: AuthSession,
    private val profileSource: SettingsRepository,
) {
    /**
     * Observes the current login state and maps it to the team or team member
     * UI state required by the pick screen.
     *
     * @param argument Navigation argument describing whether a team or a team
     * member should be loaded.
     * @return Flow of the resolved team or team member UI state.
     */
    fun loadTeams(
        argument: PickContractorTeamAndProfileArgument,
    ): Flow<ModelResult<PickContractorTeamAndProfileUiModel>> {
        // Emits again whenever the login state changes; the multiple-users flag is read once and
        // reused for every later emission, so a later change to it is not picked up here.
        return combine(
            memberRepository.state,
            // Only the first value of the device's multiple-users setting is used.
            flow { emit(profileSource.isDeviceUsedByMultipleUsers()) },
        ) { contractor, usedByMultipleUsers ->
            when (contractor) {
                is NotLoggedIn -> {
                    // A NotLoggedIn state invalidates the session and shows Loading rather than an
                    // error, so the screen never renders team data without a logged-in user.
                    stateHolder.invalidate()
                    Loading()
                }

                is LoggedIn -> {
                    // Team builds from the login state alone; TeamMember also needs the
                    // multiple-users flag.
                    when (argument.pickType) {
                        PickContractorTeamAndProfileType.Team -> {
                            Success(
                                teamSource.buildTeamUiModel(
                                    loggedIn = contractor,
                                ),
                            )
                        }

                        PickContractorTeamAndProfileType.TeamMember -> {
                            Success(
                                teamSource.buildProfileUiModel(
                                    loggedIn = contractor,
                                    usedByMultipleUsers = usedByMultipleUsers,
                                ),
                            )
                        }
                    }
                }

                else -> {
                    // Any login state other than LoggedIn or NotLoggedIn keeps the screen in
                    // Loading without touching the session.
                    Loading()
                }
            }
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Processes UI intents and performs memberRepository or navigation updates.
     *
     * @param intent Pick-screen intent to handle.
     */
    suspend fun handleIntent(intent: PickIntent) {
        Logger.debug("PickTeamMemberRepository", "Intent: $intent")
        when (intent) {
            is PickTeamMemberIntent -> {
                // The refresh is scheduled before the session is invalidated, so the refresh
                // request is already recorded when the invalidation takes effect.
                this.memberRepository.selectTeamMember(
                    id = intent.id,
                    restore = intent.usedByMultipleUsers,
                )

                stateHolder.invalidate()
            }

            is PickTeamIntent -> {
                // Same order as for a team member: schedule the refresh, then invalidate.
                this.memberRepository.scheduleRefresh(id = intent.id)
                stateHolder.invalidate()
            }

            is NavigateIntent -> {
                // Navigation only posts a destination; it schedules no refresh and leaves the
                // session valid.
                stateHolder.post(destination = intent.destination)
            }
        }
    }
}
