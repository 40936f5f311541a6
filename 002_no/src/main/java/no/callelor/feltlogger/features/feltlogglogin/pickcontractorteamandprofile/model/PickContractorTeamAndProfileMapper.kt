/*
 * Builds the picker screen's model for either the logged-in contractor role's teams or its team
 * members. Each builder pairs a title fetched from the data source with one row per entry. Each
 * row records whether it matches the currently picked team or contractor, and carries the intent
 * to emit when it is chosen.
 */
package no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model

import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.datasources.auth.LoggedIn
import app.resources.DefaultHolder
import resources.membersQuery
import resources.teamsQuery

class PickContractorTeamAndProfileMapper(
    private val repository: DataSource
) {

    /**
     * Fetches the title by suspending, then maps every team to a row. A team with no entries gives
     * an empty list. Example: if the picked team has id 7 and the teams are 3 and 7, only row 7
     * gets picked = true. With no picked team, no row is picked.
     */
    suspend fun buildTeamUiModel(loggedIn: LoggedIn) = PickContractorTeamAndProfileUiModel(
        title = repository.fetchTitle(query = DefaultHolder.teamsQuery()),
        teamMembers = loggedIn
            .contractorRole
            .teams
            .let { teams ->
                teams.map { team ->
                    val selectedTeam = loggedIn.contractorRole.pickedTeam
                    TeamMember(
                        id = team.id,
                        name = team.name,
                        picked = selectedTeam != null && team.id == selectedTeam.id,
                        intent = PickTeam(id = team.id)
                    )
                }
            }
    )

    suspend fun buildProfileUiModel(loggedIn: LoggedIn, usedByMultipleUsers: Boolean) = PickContractorTeamAndProfileUiModel(
        title = repository.fetchTitle(query = DefaultHolder.membersQuery()),
        teamMembers = loggedIn
            .contractorRole
            .teamMembers
            .let { members ->
                members.map { member ->
                    val selectedMember = loggedIn.contractorRole.contractor
                    // The name is joined as "firstName lastName". The usedByMultipleUsers flag is
                    // copied unchanged into every row's intent. A row is picked only when a
                    // contractor is set and its id equals the member id.
                    TeamMember(
                        id = member.id,
                        name = "${member.firstName} ${member.lastName}",
                        picked = selectedMember != null && member.id == selectedMember.id,
                        intent = PickTeamMember(
                            id = member.id,
                            usedByMultipleUsers = usedByMultipleUsers
                        )
                    )
                }
            }
    )

}
