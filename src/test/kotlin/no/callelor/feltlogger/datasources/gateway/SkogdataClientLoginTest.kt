package no.callelor.feltlogger.datasources.gateway

import java.io.File
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.toast.ToastEvent
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.init.GoCallbackProcessor
import no.callelor.feltlogger.datasources.go.init.GoInitData
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import no.callelor.feltlogger.datasources.go.init.MachineLocationChannel
import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import no.callelor.feltlogger.datasources.skogdata.auth.AuthenticationException
import no.callelor.feltlogger.features.job.report.WorkManagerAdapter
import org.jetbrains.compose.resources.StringResource

/** Logins to a client's forestry system through SkogdataClient, against the libfeltlogg stand-in and its seed. */
class SkogdataClientLoginTest {

    private val folder = Files.createTempDirectory("feltlogg").toString()

    @AfterTest
    fun removeFolder() {
        File(folder).deleteRecursively()
    }

    private val texts = object : DataSource {
        override suspend fun getString(resource: StringResource, vararg formatArgs: Any) = resource.key
    }

    private fun client(): SkogdataClient {
        val processor = GoCallbackProcessor(
            CallbackFlow(),
            object : WorkManagerAdapter {
                override fun onUploadFailed() {}
                override fun onUploadSucceeded() {}
            },
            object : ToastService {
                override val events = emptyFlow<ToastEvent>()
                override fun showSuccess(message: String) {}
                override fun showInfo(message: String) {}
                override fun showCaution(message: String) {}
                override fun showError(message: String) {}
                override fun showLoading(message: String) {}
                override fun hideIfLoading() {}
            },
            texts,
        )
        val bridge = GoNativeBridge(processor, MachineLocationChannel())
        return SkogdataClient(GoInitializer(GoInitData(folder, "debug", "test", "1", "linux"), bridge, texts, GoRpcClient(bridge)))
    }

    @Test
    fun aRefusedLoginIsKeptNotThrownAndLeavesNoLogin() = runBlocking {
        val skogdata = client()
        skogdata.skogdataClientLogin("987654321", "nordli.drift", "wrong", isSkogData = true)
        assertIs<AuthenticationException>(skogdata.skogdataClientFatalException)
        assertTrue(skogdata.getGoClients().isEmpty())

        skogdata.clearSkogdataClientFatalException()
        skogdata.skogdataClientLogin("987654321", "nordli.drift", "dalen-2026", isSkogData = true)
        assertNull(skogdata.skogdataClientFatalException)
        val login = skogdata.getGoClients().single()
        assertEquals("987654321", login.credentials.orgNum)
        assertEquals("nordli.drift", login.credentials.userName)
        assertEquals("Dalen Skogeierlag SA", login.endpoint.clientName)
    }

    @Test
    fun aClientOffTheForestrySystemIsNotLoggedIn() = runBlocking {
        val skogdata = client()
        skogdata.skogdataClientLogin("987654321", "nordli.drift", "dalen-2026", isSkogData = false)
        assertNull(skogdata.skogdataClientFatalException)
        assertTrue(skogdata.getGoClients().isEmpty())
    }
}
