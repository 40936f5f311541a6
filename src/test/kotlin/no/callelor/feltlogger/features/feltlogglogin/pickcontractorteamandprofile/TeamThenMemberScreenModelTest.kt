package no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile

import kotlin.test.Test
import kotlin.test.assertNotEquals
import no.callelor.feltlogger.features.destination.PickContractorTeamAndProfile

/** The team pick and the member pick that follows it in the same sheet keep screen models of their own. */
class TeamThenMemberScreenModelTest {

    @Test
    fun theMemberPickDoesNotReuseTheTeamPicksScreenModel() {
        val team = PickContractorTeamAndProfile(PickContractorTeamAndProfileType.Team).screen as PickContractorTeamAndProfileScreen
        val member = PickContractorTeamAndProfile(PickContractorTeamAndProfileType.TeamMember).screen as PickContractorTeamAndProfileScreen
        // Voyager keeps a screen's models under the screen's key.
        assertNotEquals(team.key, member.key)
    }
}
