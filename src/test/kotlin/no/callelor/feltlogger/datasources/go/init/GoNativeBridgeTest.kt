/*
 * Starts GoNativeBridge over a temporary folder and talks to it through GoRpcClient, naming each
 * method and passing a request and a response adapter. Native callbacks pass through
 * GoCallbackProcessor into the events flow, and GNSS positions go into MachineLocationChannel.
 * Tests that wait for events start collecting before they trigger the native side. The processor's
 * work-manager, toast and text collaborators are no-op objects. initAndStart runs before any call,
 * and what is written to the folder is read back by a second bridge started on it.
 */
package no.callelor.feltlogger.datasources.go.init

import java.io.File
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import no.callelor.common.BoolMessage
import no.callelor.common.CommandResponse
import no.callelor.common.EmptyRequest
import no.callelor.common.NativeResponse
import no.callelor.common.OrgConfigResult
import no.callelor.common.OrgNumRequest
import no.callelor.common.SetOrgSettingsRequest
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.toast.ToastEvent
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate
import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import no.callelor.feltlogger.features.job.report.WorkManagerAdapter
import org.jetbrains.compose.resources.StringResource

/** The program's native bridge against the libfeltlogg stand-in, which the build puts on jna.library.path. */
class GoNativeBridgeTest {

    /**
     * Shared by every bridge() built in one test, so events from either bridge land in this one
     * flow.
     */
    private val events = CallbackFlow()

    private val locations = MachineLocationChannel()

    /**
     * Builds a fresh bridge on each call, so the second start in the settings test shows that
     * state lives in the folder, not in the object.
     */
    private fun bridge() = GoNativeBridge(
        GoCallbackProcessor(
            events,
            object : WorkManagerAdapter {
                override fun onUploadFailed() {}
                override fun onUploadSucceeded() {}
            },
            object : ToastService {
                override val events: kotlinx.coroutines.flow.Flow<ToastEvent> = kotlinx.coroutines.flow.emptyFlow()
                override fun showSuccess(message: String) {}
                override fun showInfo(message: String) {}
                override fun showCaution(message: String) {}
                override fun showError(message: String) {}
                override fun showLoading(message: String) {}
                override fun hideIfLoading() {}
            },
            object : DataSource {
                // Returns the resource key instead of a localized text, so any message the
                // processor builds holds plain keys.
                override suspend fun getString(resource: StringResource, vararg formatArgs: Any) = resource.key
            },
        ),
        locations,
    )

    /**
     * A new directory for each test instance; removeFolder deletes it along with whatever the
     * native side wrote there.
     */
    private val folder = Files.createTempDirectory("feltlogg").toString()

    @AfterTest
    fun removeFolder() {
        File(folder).deleteRecursively()
    }

    @Test
    fun orgSettingsAreAnsweredFromTheStoreAndKeptAcrossStarts() = runBlocking {
        val bridge = bridge()
        assertFalse(bridge.initAndStart(folder, "test", "debug", "1", "nb").isFailure())
        val client = GoRpcClient(bridge)

        val config = client.callRemote("GetOrgConfig", OrgNumRequest("987654321"), OrgNumRequest.ADAPTER, OrgConfigResult.ADAPTER)
        assertTrue(config.json.contains("\"map\":true") && config.json.contains("\"prepareOffline\":false"), config.json)
        // An organisation with no stored config is answered with an empty JSON string, not with an
        // error.
        assertEquals("", client.callRemote("GetOrgConfig", OrgNumRequest("1"), OrgNumRequest.ADAPTER, OrgConfigResult.ADAPTER).json)

        val set = client.callRemote(
            "SetOrgSettings", SetOrgSettingsRequest("987654321", "requireWorkOrderSignature", false),
            SetOrgSettingsRequest.ADAPTER, CommandResponse.ADAPTER,
        )
        assertFalse(set.error, set.errorMessage)

        // A new start over the same folder reads back what was written.
        val again = bridge()
        again.initAndStart(folder, "test", "debug", "1", "nb")
        // getOrgSettings returns key-value items, and associate turns them into a map.
        // shareContractorPosition comes back as false although this test never set it.
        val items = GoRpcClient(again).getOrgSettings("987654321").associate { it.key to it.value }
        assertEquals(mapOf("requireWorkOrderSignature" to false, "shareContractorPosition" to false), items)
    }

    @Test
    fun unknownSettingAndUnknownMethodAreErrors() = runBlocking {
        val bridge = bridge()
        bridge.initAndStart(folder, "test", "debug", "1", "nb")
        val client = GoRpcClient(bridge)

        val set = client.callRemote(
            "SetOrgSettings", SetOrgSettingsRequest("987654321", "noSuchSetting", true),
            SetOrgSettingsRequest.ADAPTER, CommandResponse.ADAPTER,
        )
        assertTrue(set.error)
        // A method name the native side does not know comes back as an error response that names
        // the method, not as an exception.
        val unknown = client.callRemote("NoSuchMethod", EmptyRequest(), EmptyRequest.ADAPTER, NativeResponse.ADAPTER)
        assertTrue(unknown.error && unknown.errorMessage.contains("NoSuchMethod"), unknown.errorMessage)
    }

    @Test
    fun syncEventsReachTheCallbackProcessor() = runBlocking {
        val bridge = bridge()
        bridge.initAndStart(folder, "test", "debug", "1", "nb")
        val client = GoRpcClient(bridge)
        // Collection starts before any sync, and take(2) ends the flow after two CollectionUpdate
        // events.
        val updates = async { events.flow.filterIsInstance<CollectionUpdate>().take(2).toList() }
        // yield gives the async block a chance to start collecting before the sync is triggered.
        yield()

        // Stopped, the service syncs nothing.
        assertFalse(client.callRemote("TriggerSync", EmptyRequest(), EmptyRequest.ADAPTER, BoolMessage.ADAPTER).value)
        client.callRemote("Start", EmptyRequest(), EmptyRequest.ADAPTER, CommandResponse.ADAPTER)
        // After Start, TriggerSync answers true, and the seed's two orders arrive as collection
        // updates in that order.
        assertTrue(client.callRemote("TriggerSync", EmptyRequest(), EmptyRequest.ADAPTER, BoolMessage.ADAPTER).value)

        val received = withTimeout(10_000) { updates.await() }
        assertEquals(listOf("CO-2026-0141", "CO-2026-0157"), received.map { it.collectionName })
    }

    @Test
    fun gnssReceiverSendsPositionsAlongTheFirstStand() = runBlocking {
        val bridge = bridge()
        bridge.initAndStart(folder, "test", "debug", "1", "nb")
        val first = async { locations.locations.first() }
        yield()

        // The port and the baud rate go to the native receiver; the test needs only the first
        // position it sends.
        bridge.startGnssReceiver("/dev/ttyUSB0", 4800)
        val location = withTimeout(10_000) { first.await() }
        bridge.stopGnssReceiver()
        // The first corner of stand B-12 in the seed.
        assertEquals(60.8121, location.latitude)
        assertEquals(10.7402, location.longitude)
    }
}
