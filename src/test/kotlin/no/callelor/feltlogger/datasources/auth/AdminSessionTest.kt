/*
 * Runs the admin pages against the app container rig after logInKari. It works through
 * FeatureAdSource and edit view models taken from DI with a LongArgument or StringArgument. Each
 * test opens its own named container and closes it with use. The tests save a machine team and
 * delete an existing team and member. They also check that saving a new team's form emits a back
 * navigation while its screen is drawn, and that the organisation's postal code and city land in
 * their own fields.
 */
package no.callelor.feltlogger.datasources.auth

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import no.callelor.common.model.field.FieldType
import no.callelor.common.model.navigation.NavigateBack
import no.callelor.common.model.session.AuthSession
import no.callelor.feature.admin.settings.data.FeatureAdSource
import no.callelor.feature.admin.settings.edit.team.ui.EditTeamScreen
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.features.adminsetting.edit.LongArgument
import no.callelor.feltlogger.features.adminsetting.edit.StringArgument
import no.callelor.feltlogger.features.adminsetting.edit.screen.EditOrgViewModel
import no.callelor.feltlogger.features.adminsetting.edit.team.EditTeamViewModel
import no.callelor.feltlogger.features.adminsetting.edit.teammember.EditTeamMemberViewModel
import no.callelor.ui.frame
import no.callelor.ui.scene
import org.kodein.di.compose.withDI
import org.kodein.di.instance

/** Kari, signed in through the program's login, in the admin pages: her session counts as one, and the forms save, delete and close. */
class AdminSessionTest {

    @Test
    fun anAdminSignedInThroughTheLoginSavesATeam() = runBlocking {
        AppContainerRig("adminsession").use { app ->
            app.logInKari()
            val admin = app.di.instance<FeatureAdSource>()
            // Member 1002 is the only login id given for the new team.
            admin.saveMachineTeam("912345678", null, "Lag Nordli 2", listOf(1002L), emptyList())
            assertEquals(listOf(1002L), admin.getMachineTeams().teams.single { it.name == "Lag Nordli 2" }.loginIds)
        }
    }

    @Test
    fun theTeamAndMemberFormsOfExistingEntriesDelete() = runBlocking {
        AppContainerRig("admindelete").use { app ->
            app.logInKari()
            // A form given a null id offers no delete.
            assertFalse(app.di.instance<LongArgument, EditTeamViewModel>(arg = LongArgument(null)).viewModel.canDelete)
            val team = app.di.instance<LongArgument, EditTeamViewModel>(arg = LongArgument(101)).viewModel
            // Deletion starts only after the form for team 101 has finished loading.
            team.state.awaitFirst { !it.loading }
            team.onDelete()
            // Waits for either outcome and requires no error, so a failed delete fails the
            // assertion.
            assertEquals(null, team.state.awaitFirst { it.deleted || it.error != null }.error)
            val member = app.di.instance<LongArgument, EditTeamMemberViewModel>(arg = LongArgument(1002)).viewModel
            member.state.awaitFirst { !it.loading }
            member.onDelete()
            assertEquals(null, member.state.awaitFirst { it.deleted || it.error != null }.error)
            val admin = app.di.instance<FeatureAdSource>()
            assertEquals(emptyList(), admin.getMachineTeams().teams.filter { it.id == 101L })
            // After both deletions, only member 1001 is left.
            assertEquals(listOf(1001L), admin.getTeamMembers().members.map { it.id })
        }
    }

    @Test
    fun aSavedNewTeamsFormCloses() = runBlocking {
        AppContainerRig("adminsave").use { app ->
            app.logInKari()
            // Subscribed undispatched, so the collector is in place before the form is built and
            // saved.
            val back = async(start = CoroutineStart.UNDISPATCHED) { app.di.instance<AuthSession>().navigationEvents().first() }
            val team = app.di.instance<LongArgument, EditTeamViewModel>(arg = LongArgument(null)).viewModel
            // The screen is composed in a scene so frames can be drawn. The loop below keeps
            // drawing them until the back event arrives or 10 s pass.
            val scene = scene(400, 600) { withDI(app.di.di) { EditTeamScreen(team) } }
            team.state.awaitFirst { !it.loading }
            team.onValueChange(FieldType.Name, "Lag Nordli 2")
            team.onSave()
            team.state.awaitFirst { it.saved }
            // Gives null if no back event came within 10 s, which fails the next assertion.
            val closed = withTimeoutOrNull(10_000) { while (!back.isCompleted) { scene.frame(); delay(50) }; back.await() }
            scene.close()
            assertEquals(NavigateBack(false), closed)
            // Exactly one team has that name, so the save did not create a duplicate.
            assertEquals(1, app.di.instance<FeatureAdSource>().getMachineTeams().teams.count { it.name == "Lag Nordli 2" })
        }
    }

    @Test
    fun theOrganisationsPostalCodeAndCityAreSavedEachUnderItsName() = runBlocking {
        AppContainerRig("adminorg").use { app ->
            app.logInKari()
            val org = app.di.instance<StringArgument, EditOrgViewModel>(arg = StringArgument("912345678")).viewModel
            org.state.awaitFirst { !it.loading }
            org.onValueChange(FieldType.PostalCode, "2480")
            org.onValueChange(FieldType.PostalCity, "Koppang")
            org.onSave()
            assertEquals(null, org.state.awaitFirst { it.saved || it.error != null }.error)
            val saved = app.di.instance<FeatureAdSource>().getOrganization()
            // Each value must be read back under its own field, not swapped.
            assertEquals("2480" to "Koppang", saved.postalCode to saved.postalCity)
        }
    }
}
