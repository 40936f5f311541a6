/*
 * Checks the overview AdminOverviewRepository builds for an organisation. The first two tests
 * build the repository by hand over a SignedInAdmin on a NativeTestRig and read the first loaded
 * state. The third takes it from the app container and edits a team and a member through their
 * view models. Sections are read by position as logins, boxes, teams and users. Loaded states are
 * awaited with a ten-second timeout, or through awaitFirst on a StateFlow whose collector is
 * cancelled at the end.
 */
package no.callelor.feltlogger.features.adminsetting.overview

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.field.FieldType
import no.callelor.common.model.session.AuthSession
import no.callelor.feature.admin.ui.overview.model.AdminOrganizationDetails
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.datasources.clients.ClientsDataSource
import no.callelor.feltlogger.datasources.gateway.OrganizationClientsDataSource
import no.callelor.feltlogger.features.adminsetting.SignedInAdmin
import no.callelor.feltlogger.features.adminsetting.edit.LongArgument
import no.callelor.feltlogger.features.adminsetting.edit.team.EditTeamViewModel
import no.callelor.feltlogger.features.adminsetting.edit.teammember.EditTeamMemberViewModel
import org.kodein.di.instance

/** The admin overview of organisation 912345678 of the libfeltlogg stand-in, as its admin Kari Hogstad sees it. */
class AdminOverviewRepositoryTest {

    private val rig = NativeTestRig("admin-overview")

    /**
     * Closes the rig, and with it the state the admin setup left there.
     */
    @AfterTest
    fun cleanUp() = rig.close()

    @Test
    fun theSectionsShowTheSyncedLoginsBoxesTeamsAndUsers() = runBlocking {
        val admin = SignedInAdmin(rig)
        val repository = AdminOverviewRepository(
            AdminSettingsLoader(rig.texts), admin.syncer, AuthSession(), admin.user,
            ClientsDataSource(OrganizationClientsDataSource(rig.go), rig.appScope),
        )
        // The first emission that has data is taken as the overview; mapNotNull drops the loading
        // states.
        val overview = withTimeout(10_000) { repository.state.mapNotNull { it.dataOrNull }.first() }

        assertEquals("Nordli Skogsdrift AS", assertIs<AdminOrganizationDetails>(overview.card).name)
        // Destructuring takes the first four sections, so their order matters: logins, boxes,
        // teams, users.
        val (logins, boxes, teams, users) = overview.sections
        // A login shows its user name as the title and its client's name as the subtitle.
        assertEquals(listOf("nordli.drift" to "Dalen Skogeierlag SA"), logins.entries.map { it.title to it.subtitle })
        // A box shows its alias and network name; its password stays out of the overview.
        assertEquals(listOf("FeltBoks 501" to "FB-0501"), boxes.entries.map { it.title to it.subtitle })
        // The team has the box: no warning.
        assertEquals(listOf("Lag Nordli 1" to null), teams.entries.map { it.title to it.status })
        // The admin's subtitle has an (Admin) marker after the number and the other user's does
        // not. Each user's status text is their team.
        assertEquals(
            listOf(Triple("Kari Hogstad", "+4790000001 (Admin)", "Lag Nordli 1"), Triple("Ola Lunde", "+4790000002", "Lag Nordli 1")),
            users.entries.map { Triple(it.title, it.subtitle, it.status?.text) },
        )
    }

    @Test
    fun aLoginToAClientWithoutOrdersShowsTheClientsNumber() = runBlocking {
        val admin = SignedInAdmin(rig)
        // Creates a second organisation, switches the source to it and stores a login there. The
        // repository built next reads that organisation.
        admin.source.saveOrganization("923456789", "Haug Hogst AS", "post@haug.no", "", "Vegen 1", "2450 Rena")
        admin.source.setOrgNum("923456789")
        admin.source.saveSkogDataLogin(null, "923456789", "987654321", "haug.drift", "haug-2026")
        val repository = AdminOverviewRepository(
            AdminSettingsLoader(rig.texts), admin.syncer, AuthSession(), admin.user,
            ClientsDataSource(OrganizationClientsDataSource(rig.go), rig.appScope),
        )
        val overview = withTimeout(10_000) { repository.state.mapNotNull { it.dataOrNull }.first() }

        // The subtitle is the client's organisation number, because a client without orders has no
        // name to show here.
        assertEquals(listOf("haug.drift" to "987654321"), overview.sections.first().entries.map { it.title to it.subtitle })
    }

    @Test
    fun theOverviewShowsARenamedTeamAndADeletedMemberAtOnce() = runBlocking {
        AppContainerRig("admin-overview-edit").use { app ->
            app.logInKari()
            // stateIn(this) starts one collector in the runBlocking scope, so the overview keeps
            // updating while the edits run. The same collector is why cancelChildren is needed at
            // the end.
            val overview = app.di.instance<AdminOverviewRepository>().state.mapNotNull { it.dataOrNull }.stateIn(this)
            // Waits until all four sections have loaded before making any edit.
            overview.awaitFirst { it.sections.size == 4 }
            val team = app.di.instance<LongArgument, EditTeamViewModel>(arg = LongArgument(101)).viewModel
            // Waits until the team editor has left its loading state before the name is changed.
            team.state.awaitFirst { !it.loading }
            team.onValueChange(FieldType.Name, "Lag Nordli 2")
            team.onSave()
            val member = app.di.instance<LongArgument, EditTeamMemberViewModel>(arg = LongArgument(1002)).viewModel
            // The member editor is likewise given time to load before the delete.
            member.state.awaitFirst { !it.loading }
            member.onDelete()
            // Both changes must appear in one emission of the same repository state, without
            // building the overview again.
            overview.awaitFirst { model ->
                val (_, _, teams, users) = model.sections
                teams.entries.map { it.title } == listOf("Lag Nordli 2") && users.entries.map { it.title } == listOf("Kari Hogstad")
            }
            // Cancels the stateIn collector. Without this, runBlocking would wait for that child
            // forever and the test would never end.
            coroutineContext.cancelChildren()
        }
    }
}
