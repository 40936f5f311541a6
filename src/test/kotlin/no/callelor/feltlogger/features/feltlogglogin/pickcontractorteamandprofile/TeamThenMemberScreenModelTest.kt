/*
 * Checks the contractor team and team member picks in two ways. First, the two destinations'
 * screens carry different keys. Second, in a logged-in app container, picking a team and then a
 * member through PickTeamRepository sends two back requests on the session. The login reads the
 * activation code from the rig's SMS outbox file, so sendOtp must run before the code is read.
 */
package no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.account.AccountType
import no.callelor.common.model.navigation.NavigateBack
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.features.destination.PickContractorTeamAndProfile
import no.callelor.feltlogger.features.navigation.backRequests
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model.PickTeam
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model.PickTeamMember
import org.kodein.di.instance

/** The team pick and the member pick that follows it in the same sheet keep screen models of their own. */
class TeamThenMemberScreenModelTest {

    @Test
    fun theMemberPickDoesNotReuseTheTeamPicksScreenModel() {
        // The cast fails the test if the destination's screen is not a
        // PickContractorTeamAndProfileScreen.
        val team = PickContractorTeamAndProfile(PickContractorTeamAndProfileType.Team).screen as PickContractorTeamAndProfileScreen
        val member = PickContractorTeamAndProfile(PickContractorTeamAndProfileType.TeamMember).screen as PickContractorTeamAndProfileScreen
        // Voyager keeps a screen's models under the screen's key.
        assertNotEquals(team.key, member.key)
    }

    @Test
    fun aPickedTeamAndAPickedMemberEachCloseTheirSheet(): Unit = runBlocking {
        AppContainerRig("pick-close").use { app ->
            val user = app.di.instance<UserDataSource>()
            user.sendOtp("+4790000001", AccountType.MobileNumber)
            // Finds sms-outbox.txt anywhere under the rig folder, takes its last line and uses the
            // text after that line's last space as the code.
            val code = app.rig.folder.walk().first { it.name == "sms-outbox.txt" }.readLines().last().substringAfterLast(' ')
            // Must use the same number and account type as sendOtp for the code to match.
            user.validateActivationCode("+4790000001", code, AccountType.MobileNumber)
            // UNDISPATCHED starts collecting before the intents below run; take(2) completes after
            // two back requests, and toList then returns them.
            val backs = async(start = CoroutineStart.UNDISPATCHED) {
                app.di.instance<AuthSession>().backRequests.take(2).toList()
            }
            val pick = app.di.instance<PickTeamRepository>()
            pick.handleIntent(PickTeam(101))
            pick.handleIntent(PickTeamMember(1001, false))
            // Exactly two NavigateBack(false), one for each pick, within 10 s.
            assertEquals(listOf(NavigateBack(false), NavigateBack(false)), withTimeout(10_000) { backs.await() })
        }
    }
}
