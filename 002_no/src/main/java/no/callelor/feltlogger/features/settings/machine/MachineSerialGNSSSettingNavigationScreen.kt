/*
 * Shows the machine serial GNSS port settings as a Voyager screen: Content gets a
 * MachineSerialGNSSSettingViewModel from rememberScreenModel, built from this screen's arguments
 * through Kodein, and hands it to PortSettingsScreen.
 */
package no.callelor.feltlogger.features.settings.machine

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.feltlogger.features.settings.machine.port.PortSettingsScreen

data class MachineSerialGNSSSettingNavigationScreen(private val args: MachineSerialGNSSSettingArguments) :
    BaseScreen() {
    @Composable
    override fun Content() {
        val viewModel =
            rememberScreenModel<MachineSerialGNSSSettingArguments, MachineSerialGNSSSettingViewModel>(arg = args)
        PortSettingsScreen(viewModel)
    }
}
