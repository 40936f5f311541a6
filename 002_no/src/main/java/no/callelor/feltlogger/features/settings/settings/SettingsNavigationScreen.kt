/*
 * Wraps the settings UI as a navigation screen. Content builds a settings model from the screen's
 * arguments, gets the main-screen model, and passes both to SettingsScreen.
 */
package no.callelor.feltlogger.features.settings.settings

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.feltlogger.features.settings.settings.ui.SettingsScreen
import no.callelor.feltlogger.features.settings.settings.SettingsViewModel2 as SettingsViewModel
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibility

/**
 * As a data class, two screens with equal arguments compare equal. The base screen is given a
 * visibility setting with the update button enabled.
 */
data class SettingsNavigationScreen(private val args: SettingsArguments) : BaseScreen(NoneNativeUIVisibility(updateButtonEnabled = true)) {
    @Composable
    override fun Content() {
        // The arguments go to the Kodein factory that builds the model. SettingsViewModel here is
        // an import alias of SettingsViewModel2.
        val viewModel = rememberScreenModel<SettingsArguments, SettingsViewModel>(arg = args)
        val mainViewModel = rememberScreenModel<MainScreenViewModel>()
        SettingsScreen(viewModel, mainViewModel)
    }
}
