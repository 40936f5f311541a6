package no.callelor.feltlogger.datasources.gateway

import java.io.File
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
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
import no.callelor.feltlogger.features.job.report.WorkManagerAdapter
import org.jetbrains.compose.resources.StringResource

/** The control file calls and the login replies, against the libfeltlogg stand-in and its seed. */
class ControlFileAndLoginCallsTest {

    private val folder = Files.createTempDirectory("feltlogg").toString()

    @AfterTest
    fun removeFolder() {
        File(folder).deleteRecursively()
    }

    private val texts = object : DataSource {
        override suspend fun getString(resource: StringResource, vararg formatArgs: Any) = resource.key
    }

    private fun initializer(): GoInitializer {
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
        return GoInitializer(GoInitData(folder, "debug", "test", "1", "linux"), bridge, texts, GoRpcClient(bridge))
    }

    @Test
    fun aControlFileTheNativeSideCannotPlaceHasNoMachineKey() = runBlocking {
        val repository = ControlFileRepository(initializer())
        assertNull(repository.processControlFile("unknown.ktr", byteArrayOf(1, 2, 3)))
    }

    @Test
    fun noSessionIsClaimedBeforeLogin() = runBlocking {
        val service = AuthenticationService(initializer())
        assertFailsWith<Exception> { service.checkSession() }
        Unit
    }
}
