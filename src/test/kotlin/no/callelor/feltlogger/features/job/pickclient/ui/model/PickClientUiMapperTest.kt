/*
 * Checks PickClientUiMapper.toUiModel, which turns the clients and the logged-in org users into
 * the pick-client rows, with texts answered as their resource keys. The first test pins down the
 * row order. Clients with a login come first, and ones the form engine has rights for come next.
 * The second test pins down each row's intent: whether the client is picked, sent to a login
 * screen or barred. That depends on the login, the client type and the noAccessForCallelor flag.
 */
package no.callelor.feltlogger.features.job.pickclient.ui.model

import kotlin.test.Test
import kotlin.test.assertEquals
import no.callelor.common.model.client.ClientType
import no.callelor.common.model.source.DataSource
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feltlogger.core.LoggedInOrgUserDb
import no.callelor.feltlogger.features.destination.FeltLoggLogin
import no.callelor.feltlogger.features.destination.LoginSkogDataClient
import org.jetbrains.compose.resources.StringResource
import no.callelor.common.model.client.Client as ClientModel

class PickClientUiMapperTest {

    /**
     * Returns each resource's key, so the mapper's texts need no real resources.
     */
    private val texts = object : DataSource {
        override suspend fun getString(resource: StringResource, vararg formatArgs: Any) = resource.key
    }
    /**
     * The same texts object serves both the form engine and the mapper.
     */
    private val mapper = PickClientUiMapper(FormEngine2(texts), texts)

    /**
     * Every login here is a SkogData login that is not a FeltLogg user, with a fixed user name and
     * secret.
     */
    private fun loggedIn(orgNum: String) = LoggedInOrgUserDb(orgNum, "user", "secret", fromFelLoggUser = false, isSkogData = true)

    @Test
    fun loggedInClientsComeFirstThenClientsWithAccessKeepingTheGivenOrderWithin() {
        // The form engine keeps its clients for the whole program: these org numbers are this test's own.
        FormEngine2.updateClient("pick-order-b", setOf("prodForw"))
        // Only b and d get form-engine rights here; a, c and e have none registered.
        FormEngine2.updateClient("pick-order-d", setOf("workOrder"))
        // Five SkogData clients whose names are their letters in upper case.
        val clients = listOf("a", "b", "c", "d", "e").map { ClientModel("pick-order-$it", it.uppercase(), ClientType.Skogdata) }

        val model = mapper.toUiModel(clients, listOf(loggedIn("pick-order-c"), loggedIn("pick-order-d")), noAccessForCallelor = false)

        // D (logged in, with rights) comes before C (logged in, no rights). B (rights only)
        // follows, then A and E in the order given.
        assertEquals(listOf("D", "C", "B", "A", "E"), model.clients.map { it.clientName })
        // Only C and D, the clients with logins, are flagged as logged in.
        assertEquals(listOf(true, true, false, false, false), model.clients.map { it.loggedIn })
    }

    @Test
    fun eachClientsRowOpensPickLoginOrNoAccessByLoginAndType() {
        val clients = listOf(
            ClientModel("pick-nav-own-in", "Own, logged in", ClientType.Callelor),
            ClientModel("pick-nav-own-out", "Own", ClientType.Callelor),
            ClientModel("pick-nav-sd-in", "Skogdata, logged in", ClientType.Skogdata),
            ClientModel("pick-nav-sd-out", "Skogdata", ClientType.Skogdata),
        )
        // There is one logged-in client of each type, so each type has one logged-in and one
        // logged-out row.
        val logins = listOf(loggedIn("pick-nav-own-in"), loggedIn("pick-nav-sd-in"))

        // Maps each row's org number to its intent for the given access flag.
        fun intents(noAccess: Boolean) =
            mapper.toUiModel(clients, logins, noAccess).clients.associate { it.orgNum to it.intent }

        // With access, a logged-in client of either type is picked. A logged-out own client leads
        // to FeltLoggLogin, and a logged-out SkogData client leads to LoginSkogDataClient for its
        // own org number.
        assertEquals(
            mapOf(
                "pick-nav-own-in" to PickClient("pick-nav-own-in"),
                "pick-nav-sd-in" to PickClient("pick-nav-sd-in"),
                "pick-nav-own-out" to NavigateTo(FeltLoggLogin()),
                "pick-nav-sd-out" to NavigateTo(LoginSkogDataClient("pick-nav-sd-out")),
            ),
            intents(noAccess = false),
        )
        // Without access to the own service only a logged-out own client is barred; a logged-in one is still picked.
        val barred = intents(noAccess = true)
        assertEquals(NoAccess, barred["pick-nav-own-out"])
        assertEquals(PickClient("pick-nav-own-in"), barred["pick-nav-own-in"])
        assertEquals(NavigateTo(LoginSkogDataClient("pick-nav-sd-out")), barred["pick-nav-sd-out"])
    }
}
