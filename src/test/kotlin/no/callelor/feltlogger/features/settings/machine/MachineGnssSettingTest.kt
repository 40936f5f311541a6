package no.callelor.feltlogger.features.settings.machine

import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.common.model.toast.ToastMessage
import no.callelor.common.model.toast.ToastService
import no.callelor.design.compose.components.alert.model.ReportLevel
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.features.settings.machine.setup.Defaults
import no.callelor.feltlogger.features.settings.machine.setup.MachineSerialGnssSettingUiModel
import no.callelor.feltlogger.features.settings.machine.setup.Save
import no.callelor.library.config.machine.gnss.SerialGnssConnection
import no.callelor.library.core.common.LibraryCommonBase
import org.kodein.di.factory
import org.kodein.di.instance

/**
 * The GNSS setup screen's model from the app container: it shows the receiver in use, a saved port and baud
 * become the machine's receiver (restarted on them: nothing answers there), and the auto-search finds the
 * stand-in's receiver again, whose positions the screen then shows.
 */
class MachineGnssSettingTest {
    private fun ModelResult<MachineSerialGnssSettingUiModel>.shows(port: String, level: ReportLevel) =
        (this as? ModelResult.Success)?.data?.takeIf { it.port == port && it.alertBox?.level == level }

    @Test
    fun `a saved port and baud restart the receiver on them and the auto-search finds the machine's receiver`() = runBlocking<Unit> {
        AppContainerRig("machine-gnss").use { app ->
            val viewModel = app.di.factory<MachineSerialGNSSSettingArguments, MachineSettingsViewModel>()(MachineSerialGNSSSettingArguments(""))
            try {
                // The start's automatic setup found the stand-in's receiver; its positions come.
                val found = viewModel.state.awaitFirst { it.shows("/dev/ttyUSB0", ReportLevel.Success) != null }
                assertEquals("4800", found.shows("/dev/ttyUSB0", ReportLevel.Success)!!.baud)

                viewModel.handleIntent(Save("/dev/ttyS3", "9600", ""))
                val saved = viewModel.state.awaitFirst { it.shows("/dev/ttyS3", ReportLevel.Info) != null }
                assertEquals("9600", saved.shows("/dev/ttyS3", ReportLevel.Info)!!.baud)
                assertEquals(SerialGnssConnection("/dev/ttyS3", 9600), app.di.instance<LibraryCommonBase>().settingsFlow.first().gnssConnection)

                viewModel.handleIntent(Defaults)
                viewModel.state.awaitFirst { it.shows("/dev/ttyUSB0", ReportLevel.Success) != null }
            } finally {
                viewModel.onDispose()
            }
        }
    }

    @Test
    fun `an auto-search that finds no receiver says the receiver is missing`() = runBlocking<Unit> {
        AppContainerRig("machine-gnss-none").use { app ->
            // This machine has no receiver: the stand-in's store starts as the seed without the GNSS port.
            val seed = javaClass.getResource("/feltloggstub/seed.json")!!.readText()
            File(app.rig.folder, ".feltlogger/go").apply { mkdirs() }.resolve("feltlogg-store.json")
                .writeText(seed.replace("\"gnssPort\": \"/dev/ttyUSB0\"", "\"gnssPort\": \"\""))
            val viewModel = app.di.factory<MachineSerialGNSSSettingArguments, MachineSettingsViewModel>()(MachineSerialGNSSSettingArguments(""))
            try {
                viewModel.handleIntent(Defaults)
                val toast = app.di.instance<ToastService>().events.awaitFirst { (it as? ToastMessage)?.message?.contains("GNSS") == true }
                assertEquals("GNSS receiver missing", (toast as ToastMessage).message)
            } finally {
                viewModel.onDispose()
            }
        }
    }
}
