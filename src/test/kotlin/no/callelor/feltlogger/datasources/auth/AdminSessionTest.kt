package no.callelor.feltlogger.datasources.auth

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.account.AccountType
import no.callelor.common.model.auth.ValidationResult
import no.callelor.feature.admin.settings.data.FeatureAdSource
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.features.adminsetting.edit.LongArgument
import no.callelor.feltlogger.features.adminsetting.edit.team.EditTeamViewModel
import no.callelor.feltlogger.features.adminsetting.edit.teammember.EditTeamMemberViewModel
import no.callelor.library.feature.common.datasource.FeatureDataSource
import org.kodein.di.instance

/** Kari, signed in through the program's login, saves a team in the admin pages: her session counts as one. */
class AdminSessionTest {

    private suspend fun AppContainerRig.logInKari() {
        val user = di.instance<UserDataSource>()
        user.sendOtp("+4790000001", AccountType.MobileNumber)
        val code = rig.folder.walk().first { it.name == "sms-outbox.txt" }.readLines().last().substringAfterLast(' ')
        assertEquals(ValidationResult.Success, user.validateActivationCode("+4790000001", code, AccountType.MobileNumber))
        user.state.awaitFirst { it is LoggedIn }
        // The app scope hands the signed-in user to the admin calls' session right after.
        withTimeout(10_000) { while (!di.instance<FeatureDataSource>().hasSession()) delay(20) }
    }

    @Test
    fun anAdminSignedInThroughTheLoginSavesATeam() = runBlocking {
        AppContainerRig("adminsession").use { app ->
            app.logInKari()
            val admin = app.di.instance<FeatureAdSource>()
            admin.saveMachineTeam("912345678", null, "Lag Nordli 2", listOf(1002L), emptyList())
            assertEquals(listOf(1002L), admin.getMachineTeams().teams.single { it.name == "Lag Nordli 2" }.loginIds)
        }
    }

    @Test
    fun theTeamAndMemberFormsOfExistingEntriesDelete() = runBlocking {
        AppContainerRig("admindelete").use { app ->
            app.logInKari()
            assertFalse(app.di.instance<LongArgument, EditTeamViewModel>(arg = LongArgument(null)).viewModel.canDelete)
            val team = app.di.instance<LongArgument, EditTeamViewModel>(arg = LongArgument(101)).viewModel
            team.state.awaitFirst { !it.loading }
            team.onDelete()
            assertEquals(null, team.state.awaitFirst { it.deleted || it.error != null }.error)
            val member = app.di.instance<LongArgument, EditTeamMemberViewModel>(arg = LongArgument(1002)).viewModel
            member.state.awaitFirst { !it.loading }
            member.onDelete()
            assertEquals(null, member.state.awaitFirst { it.deleted || it.error != null }.error)
            val admin = app.di.instance<FeatureAdSource>()
            assertEquals(emptyList(), admin.getMachineTeams().teams.filter { it.id == 101L })
            assertEquals(listOf(1001L), admin.getTeamMembers().members.map { it.id })
        }
    }
}
