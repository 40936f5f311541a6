package no.callelor.feltlogger.datasources.auth

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.account.AccountType
import no.callelor.common.model.auth.ValidationResult
import no.callelor.feature.admin.settings.data.FeatureAdSource
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import org.kodein.di.instance

/** Kari, signed in through the program's login, saves a team in the admin pages: her session counts as one. */
class AdminSessionTest {

    @Test
    fun anAdminSignedInThroughTheLoginSavesATeam() = runBlocking {
        AppContainerRig("adminsession").use { app ->
            val user = app.di.instance<UserDataSource>()
            user.sendOtp("+4790000001", AccountType.MobileNumber)
            val code = app.rig.folder.walk().first { it.name == "sms-outbox.txt" }.readLines().last().substringAfterLast(' ')
            assertEquals(ValidationResult.Success, user.validateActivationCode("+4790000001", code, AccountType.MobileNumber))
            user.state.awaitFirst { it is LoggedIn }

            val admin = app.di.instance<FeatureAdSource>()
            admin.saveMachineTeam("912345678", null, "Lag Nordli 2", listOf(1002L), emptyList())
            assertEquals(listOf(1002L), admin.getMachineTeams().teams.single { it.name == "Lag Nordli 2" }.loginIds)
        }
    }
}
