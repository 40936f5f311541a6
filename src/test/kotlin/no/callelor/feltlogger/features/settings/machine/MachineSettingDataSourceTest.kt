package no.callelor.feltlogger.features.settings.machine

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.ModelResult
import no.callelor.common.model.location.ElevationUpdate
import no.callelor.common.model.location.WaitingState
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.toast.ToastEvent
import no.callelor.common.model.toast.ToastService
import no.callelor.design.compose.components.alert.model.ReportLevel
import no.callelor.feature.flags.source.FeatureSource
import no.callelor.feltlogger.cache.AutoSetMachineSettingsRepository
import no.callelor.feltlogger.datasources.DeviceDataSource
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.init.GoCallbackProcessor
import no.callelor.feltlogger.datasources.go.init.GoInitData
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import no.callelor.feltlogger.datasources.go.init.MachineLocationChannel
import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import no.callelor.feltlogger.features.job.report.WorkManagerAdapter
import no.callelor.feltlogger.features.settings.machine.loader.SettingsLoader
import no.callelor.feltlogger.features.settings.machine.setup.MachineSerialGnssSettingUiModel
import no.callelor.feltlogger.features.settings.machine.setup.MachineSetupMapper
import no.callelor.feltlogger.features.settings.machine.setup.Save
import no.callelor.library.config.machine.gnss.NoGnssConnection
import no.callelor.library.config.machine.gnss.SerialGnssConnection
import no.callelor.library.core.common.LibraryCommonBase
import no.callelor.library.feature.common.datasource.FileDataSourceRegistry
import org.jetbrains.compose.resources.StringResource

class MachineSettingDataSourceTest {

    private val dir = Files.createTempDirectory("machine-gnss").toFile()
    private val texts = object : DataSource {
        override suspend fun getString(resource: StringResource, vararg formatArgs: Any) = resource.key
    }
    private val errors = mutableListOf<String>()
    private val toasts = object : ToastService {
        override val events = emptyFlow<ToastEvent>()
        override fun showSuccess(message: String) {}
        override fun showInfo(message: String) {}
        override fun showCaution(message: String) {}
        override fun showError(message: String) { errors += message }
        override fun showLoading(message: String) {}
        override fun hideIfLoading() {}
    }

    /** The receiver is still looking for its first fix. */
    private val positions = object : FeatureSource {
        override fun observeFeatures(): Flow<ElevationUpdate> = flowOf(WaitingState)
    }

    private fun <T> withSource(block: suspend (MachineSettingDataSource, LibraryCommonBase) -> T): T {
        val job = SupervisorJob()
        val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
            File(dir, "platform.preferences_pb")
        }
        val settings = LibraryCommonBase(store, FileDataSourceRegistry(dir.path))
        val uploads = object : WorkManagerAdapter {
            override fun onUploadFailed() {}
            override fun onUploadSucceeded() {}
        }
        val bridge = GoNativeBridge(GoCallbackProcessor(CallbackFlow(), uploads, toasts, texts), MachineLocationChannel())
        val go = GoInitializer(GoInitData(dir.path, "debug", "test", "1", "linux"), bridge, texts, GoRpcClient(bridge))
        val source = MachineSettingDataSource(
            SettingsLoader(texts, MachineSetupMapper(texts)),
            settings,
            AuthSession(),
            toasts,
            AutoSetMachineSettingsRepository(settings, DeviceDataSource(go)),
            positions,
        )
        return runBlocking {
            try {
                withTimeout(20_000) { block(source, settings) }
            } finally {
                job.cancelAndJoin()
            }
        }
    }

    private suspend fun MachineSettingDataSource.model(until: (MachineSerialGnssSettingUiModel) -> Boolean) =
        stateFlow.filterIsInstance<ModelResult.Success<MachineSerialGnssSettingUiModel>>().map { it.data }.first(until)

    @Test
    fun aSavedPortThatIsNotOnThisMachineShowsAsAnErrorForThatPort() = withSource { source, settings ->
        val empty = source.model { true }
        assertEquals("", empty.port)
        assertFalse(empty.saveButtonModel!!.isEnabled)

        val port = File(dir, "ttyUSB7").path
        source.handleIntent(Save(port, "4800", ""))

        val failing = source.model { it.port == port }
        assertEquals("4800", failing.baud)
        assertEquals(ReportLevel.Info, failing.alertBox!!.level)
        assertEquals(SerialGnssConnection(port, 4800), settings.settingsFlow.first().gnssConnection)
    }

    @Test
    fun aBaudThatIsNotANumberIsReportedAndNothingIsStored() = withSource { source, settings ->
        source.handleIntent(Save("/dev/ttyS0", "48oo", ""))

        assertEquals(listOf("Invalid baud"), errors)
        assertEquals(NoGnssConnection, settings.settingsFlow.first().gnssConnection)
    }
}
