/*
 * Each test wraps the rig's GoInitializer in one of the program's data sources and checks it
 * against the known data. The areas covered are app config and service start, contractor order
 * search and rows, order flags and removal, organisation settings and the data processor
 * agreement, code login and team choice, clients and their features, and wreck and downgrade
 * figures. Logins read the one-time code from the rig's SMS outbox file through sentCode. The rig
 * and its folder are removed after each test.
 */
package no.callelor.feltlogger.datasources.gateway

import java.io.File
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.client.ClientType
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.datasources.clients.ClientsDataSource
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import no.callelor.feltlogger.datasources.skogdata.search.SkogDataOrderDataSource
import no.callelor.feltlogger.datasources.skogdata.wreck.WreckDataFetcher
import no.callelor.service.ApiException

/** The program's data sources, started through GoInitializer, against the libfeltlogg stand-in and its seed. */
class NativeDataSourcesTest {

    private val rig = NativeTestRig()
    private val folder = rig.folder

    @AfterTest
    fun removeFolder() = rig.close()

    private fun initializer(): GoInitializer = rig.go

    @Test
    fun startUpReadsTheAppConfigAndStartsTheService() = runBlocking {
        val init = initializer()
        val config = AppConfigLoader(init, JsonHolder()).getAppConfig()
        // The loader falls back to its defaults on failure; these values are the seed's.
        assertEquals("2.4.0", config.desktopWarnBelow)
        assertEquals(15L, config.autoCopyFilesFromBox?.boxCheckForNewFilesIntervalMinutes)
        // The generator address is a loopback URL whose port is not fixed, so only the prefix is
        // checked.
        assertTrue(config.pdfgenerator.startsWith("http://127.0.0.1:"), config.pdfgenerator)

        assertEquals("started", GoServiceController(init).start().message)
        // A second controller on the same initializer sees the service already running, so the
        // running state lives behind the initializer, not in the controller.
        assertEquals("already running", GoServiceController(init).start().message)
    }

    @Test
    fun contractorOrdersAreSearchedAndReadFromTheStore() = runBlocking {
        val orders = ContractorDataSource(initializer(), JsonHolder())

        // Empty search strings match both orders.
        val all = orders.searchContractorOrders("912345678", "", "", false, false)
        assertEquals(listOf("CO-2026-0141", "CO-2026-0157"), all.map { it.contractorOrder.orderId })
        // A text search narrows the list to the one order it matches.
        val found = orders.searchContractorOrders("912345678", "moen", "", false, false)
        assertEquals(listOf(260157L), found.map { it.contractorOrder.order.orderNum })
        assertEquals(listOf("Dalen nord", "Dalen sør"), orders.getContractorDepartments("912345678"))
        // SkogDataOrderDataSource wraps the same ContractorDataSource and emits a SuccessResult;
        // here the search narrows to one department.
        val listed = SkogDataOrderDataSource(orders).searchOrders("912345678", "Dalen sør", "", true, false).first()
        assertEquals(listOf("CO-2026-0157"), (listed as SuccessResult).value?.map { it.contractorOrder.orderId })

        // The three volumes sum to 351.5, which the row holds as 352, rounded to a whole number.
        val one = orders.getContractorOrderSearchResultRow("912345678", "CO-2026-0141")
        // 212.4 + 98.1 + 41.0 m³ reported so far.
        assertEquals(352, one.contractorOrderSearchResult.volume)
        assertEquals("Dalen Skogeierlag SA", one.contractorOrderSearchResult.buyerPartyName)
    }

    @Test
    fun anUnknownOrderIsAFailedCall() = runBlocking {
        val orders = ContractorDataSource(initializer(), JsonHolder())
        // The native side's error reply reaches the caller as a service error with its message.
        val error = assertFailsWith<no.callelor.service.ApiException> { orders.getContractorOrderSearchResultRow("912345678", "CO-0000") }
        // The expected text only has to appear inside the exception message; the second argument
        // prints the actual message on failure.
        assertTrue("order CO-0000 not found" in error.message.orEmpty(), error.message)
    }

    /** The one-time code the stand-in sent to the phone last. */
    private fun sentCode() =
        Regex("code is (\\d+)").find(File(folder, "sms-outbox.txt").readLines().last())!!.groupValues[1].toLong()

    @Test
    fun orderFlagsAndRemovalAreKept() = runBlocking {
        val init = initializer()
        val orders = ContractorDataSource(init, JsonHolder())
        // Marks the second order as everything produced before the searches below.
        SkogdataClient(init).setEverythingProduced("912345678", "CO-2026-0157", true)
        // A finished order is listed only when the search asks for finished orders too.
        val unfinished = orders.searchContractorOrders("912345678", "", "", false, false)
        assertEquals(listOf("CO-2026-0141"), unfinished.map { it.contractorOrder.orderId })
        val produced = orders.searchContractorOrders("912345678", "", "", true, false).single { it.contractorOrder.everythingProduced }
        assertEquals("CO-2026-0157", produced.contractorOrder.orderId)
        val status = ServiceOrderSource(init).getOrderStatus("912345678", "CO-2026-0157")
        // Setting everything produced signs production only; forwarding stays unsigned and the
        // order is not done.
        assertTrue(status.productionSigned && !status.forwardSigned && !status.done, status.toString())

        // removeOrder takes the order id before the organisation number, the reverse of the other
        // calls here.
        assertTrue(SkogdataClient(init).removeOrder("CO-2026-0141", "912345678"))
        // Even with both flags set, the removed order is no longer listed.
        val left = orders.searchContractorOrders("912345678", "", "", true, true)
        assertEquals(listOf("CO-2026-0157"), left.map { it.contractorOrder.orderId })
    }

    @Test
    fun orgSettingsAndTheDataProcessorAgreementAreKept() = runBlocking {
        val init = initializer()
        val settings = OrgSettingsService(init, JsonHolder())
        // error is false when the setting was saved.
        assertFalse(settings.setOrgSettings("987654321", "shareContractorPosition", true).error)
        assertTrue(settings.getOrgSettings("987654321").items.single { it.key == "shareContractorPosition" }.value)

        // Only an organisation admin may agree to the data processor agreement.
        val auth = AuthenticationService(init)
        auth.requestActivationCode("+4790000001")
        // The login comes before the agreement call, so that call is made as the logged-in admin.
        auth.validateActivationCode("+4790000001", sentCode())
        assertFalse(settings.setDataProcessorAgreementSettings("987654321", true).error)
        val agreement = settings.getDataProcessorAgreementSettings().single()
        // canEdit is true for the logged-in admin.
        assertTrue(agreement.enabled && agreement.canEdit, agreement.toString())
    }

    @Test
    fun loginWithTheCodeSentToThePhone() = runBlocking {
        val auth = AuthenticationService(initializer())
        // The code is requested for a spaced form of the number and validated for an unspaced one;
        // both reach the same user.
        auth.requestActivationCode("900 00 002")
        val code = sentCode()

        // code + 1 always differs from the sent code, so this attempt must be rejected.
        val wrong = assertFailsWith<ApiException> { auth.validateActivationCode("90000002", code + 1) }
        assertEquals("Invalid code", wrong.message)
        assertEquals("Ola", auth.validateActivationCode("90000002", code).firstName)
        // The user id comes back as the member id in string form.
        assertEquals("1002", auth.getUserId())

        auth.setTeamId(101)
        auth.setTeamMemberId(1002, usedByMultipleUsers = false)
        assertEquals(1002L, auth.getTeamMemberId())
        // This member is no organisation admin, so the admin entry is not offered.
        assertFalse(auth.fetchOrgAdminShouldShow())
    }

    @Test
    fun clientsAndTheirFeaturesComeFromTheStore() = runBlocking {
        val init = initializer()
        val clients = ClientsDataSource(OrganizationClientsDataSource(init), AppScope()).fetchClients()
        // The organisation has a single client, of type Skogdata.
        assertEquals(listOf("987654321" to ClientType.Skogdata), clients.map { it.id to it.type })

        // CacheRepository reads one client's enabled features through
        // EnabledSkogFeaturesDataSource.
        val features = CacheRepository(EnabledSkogFeaturesDataSource(init)).fetchFeatures("987654321")
        assertTrue(features.map && features.measuringTickets && features.remainingTasks)
        assertFalse(features.prepareOffline)
    }

    @Test
    fun wreckAndDowngradeAreComputedFromTheReportedVolumes() = runBlocking {
        val wreck = WreckDataFetcher(WreckAndDowngradeRepository(initializer(), JsonHolder()))
        // With the first argument false, the result has a single group whose last row is the
        // total.
        val total = wreck.fetchWreckOrDowngrade(false, "987654321", "CO-2026-0141", false)!!
        assertEquals(Triple("Total", "4.5", "9.8"), total.groupList!!.single().items.last().let { Triple(it.cell1, it.cell2, it.cell3) })

        // With the first argument true, the figures are split into groups, and the first group's
        // second column starts with the reported volume 212.4.
        val spruce = wreck.fetchWreckOrDowngrade(true, "987654321", "CO-2026-0141", false)!!.groupList!!.first()
        assertEquals(listOf("212.4", "3.1", "7.6"), spruce.items.map { it.cell2 })
    }
}
