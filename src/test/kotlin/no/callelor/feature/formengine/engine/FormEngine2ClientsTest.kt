package no.callelor.feature.formengine.engine

import java.io.File
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.SilentToasts
import no.callelor.feltlogger.datasources.gateway.EnabledSkogFeaturesDataSource
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.init.GoCallbackProcessor
import no.callelor.feltlogger.datasources.go.init.GoInitData
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import no.callelor.feltlogger.datasources.go.init.MachineLocationChannel
import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import no.callelor.feltlogger.features.job.report.WorkManagerAdapter
import org.jetbrains.compose.resources.StringResource

/** The form engine's per-org checks, fed by the client features CacheRepository fetches from the native stand-in's seed. */
class FormEngine2ClientsTest {

    private val folder = Files.createTempDirectory("feltlogg").toString()

    @AfterTest
    fun removeFolder() {
        File(folder).deleteRecursively()
    }

    private val texts = object : DataSource {
        override suspend fun getString(resource: StringResource, vararg formatArgs: Any) = resource.key
    }

    private val toasts = SilentToasts

    private fun initializer(): GoInitializer {
        val processor = GoCallbackProcessor(
            CallbackFlow(),
            object : WorkManagerAdapter {
                override fun onUploadFailed() {}
                override fun onUploadSucceeded() {}
            },
            toasts,
            texts,
        )
        val bridge = GoNativeBridge(processor, MachineLocationChannel())
        return GoInitializer(GoInitData(folder, "debug", "test", "1", "linux"), bridge, texts, GoRpcClient(bridge))
    }

    @Test
    fun theClientsFetchedFeaturesDecideWhatTheFormEngineDoesForIt() = runBlocking {
        val client = "987654321"
        val engine = FormEngine2(texts)
        // Nothing is known of an org before its features are fetched.
        assertFalse(engine.isSupported(client) || FormEngine2.isEnabled(client))

        CacheRepository(EnabledSkogFeaturesDataSource(initializer())).fetchFeatures(client)

        // The seed's client reports by hand (prodForw) and signs its work order, but does not
        // take all production as produced and forwarded.
        assertTrue(engine.isSupported(client) && engine.hasAccess(client))
        assertTrue(FormEngine2.isEnabled(client))
        assertTrue(engine.supportsPdfReport(client) && FormEngine2.c(client))
        assertFalse(engine.skipsProductionCheck(client) || FormEngine2.d(client))
        // Another org stays unknown.
        assertFalse(engine.hasAccess("912345678") || FormEngine2.isEnabled("912345678"))

        // A later fetch replaces what was kept: a client that withdrew every feature gives no access.
        FormEngine2.updateClient(client, emptyList())
        assertTrue(engine.isSupported(client))
        assertFalse(engine.hasAccess(client) || FormEngine2.isEnabled(client))
    }

    @Test
    fun aJobNamedByAMachineRoleIsShownInTheUsersLanguage() = runBlocking {
        val engine = FormEngine2(texts)
        assertEquals("forwarder", engine.localize("Forwarder"))
        assertEquals("Hogst 12", engine.localize("Hogst 12"))
    }
}
