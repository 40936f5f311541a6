/*
 * Resolves the settings view model and the machine library from one container, sends a role pick
 * and a full-screen toggle, and waits on the library's own flows for each value to arrive. The rig
 * is a field that cleanUp closes after each test.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.features.settings.settings.items.PickMachineRole
import no.callelor.feltlogger.features.settings.settings.items.StartAppFullScreen
import no.callelor.feltlogger.features.settings.settings.items.ToggleOnOff
import no.callelor.library.core.common.LibraryCommonBase
import no.callelor.library.machine.MachineRole
import org.kodein.di.instance

/** The settings screen's actions, sent to its view model as the program's container builds it, reach the machine settings. */
class SettingsViewModel2Test {

    private val app = AppContainerRig("settings")

    @AfterTest
    fun cleanUp() = app.close()

    @Test
    fun pickingARoleAndFlippingFullScreenAreKeptInTheMachineSettings() = runBlocking {
        val model = app.di.instance<SettingsArguments, SettingsViewModel2>(arg = SettingsArguments(NoneHighlight))
        val machine = app.di.instance<LibraryCommonBase>()

        model.onAction(PickMachineRole(MachineRole.Forwarder))
        // Returns once the library reports Forwarder; the role is read from the library, not from
        // the view model.
        machine.observeMachineRole().awaitFirst { it == MachineRole.Forwarder }

        // The switch showed off: the kept value becomes on.
        model.onAction(ToggleOnOff(StartAppFullScreen, currentState = false))
        // Waits until the fullscreen flag in the library's settings turns true.
        machine.settingsFlow.map { it.fullscreen }.awaitFirst { it }
        model.onDispose()
    }
}
