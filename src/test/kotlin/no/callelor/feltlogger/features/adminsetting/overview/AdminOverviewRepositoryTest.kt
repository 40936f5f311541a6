package no.callelor.feltlogger.features.adminsetting.overview

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.session.AuthSession
import no.callelor.feature.admin.ui.overview.model.AdminOrganizationDetails
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.datasources.clients.ClientsDataSource
import no.callelor.feltlogger.datasources.gateway.OrganizationClientsDataSource
import no.callelor.feltlogger.features.adminsetting.SignedInAdmin

/** The admin overview of organisation 912345678 of the libfeltlogg stand-in, as its admin Kari Hogstad sees it. */
class AdminOverviewRepositoryTest {

    private val rig = NativeTestRig("admin-overview")

    @AfterTest
    fun cleanUp() = rig.close()

    @Test
    fun theSectionsShowTheSyncedLoginsBoxesTeamsAndUsers() = runBlocking {
        val admin = SignedInAdmin(rig)
        val repository = AdminOverviewRepository(
            AdminSettingsLoader(rig.texts), admin.syncer, AuthSession(), admin.user,
            ClientsDataSource(OrganizationClientsDataSource(rig.go), rig.appScope),
        )
        val overview = withTimeout(10_000) { repository.state.mapNotNull { it.dataOrNull }.first() }

        assertEquals("Nordli Skogsdrift AS", assertIs<AdminOrganizationDetails>(overview.card).name)
        val (logins, boxes, teams, users) = overview.sections
        assertEquals(listOf("nordli.drift" to "Dalen Skogeierlag SA"), logins.entries.map { it.title to it.subtitle })
        // A box shows its alias and network name; its password stays out of the overview.
        assertEquals(listOf("FeltBoks 501" to "FB-0501"), boxes.entries.map { it.title to it.subtitle })
        // The team has the box: no warning.
        assertEquals(listOf("Lag Nordli 1" to null), teams.entries.map { it.title to it.status })
        assertEquals(
            listOf(Triple("Kari Hogstad", "+4790000001 (Admin)", "Lag Nordli 1"), Triple("Ola Lunde", "+4790000002", "Lag Nordli 1")),
            users.entries.map { Triple(it.title, it.subtitle, it.status?.text) },
        )
    }
}
