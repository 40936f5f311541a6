package no.callelor.feltlogger.features.settings.main

import no.callelor.feltlogger.features.settings.settings.SettingsArguments as SettingsArgs
import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.features.navigation.BaseScreen

/**
 * Being a data class, two instances with equal args compare equal, which matters wherever the
 * navigator compares or keys screens.
 */
data class SettingsScreen(private val args: SettingsArgs) : BaseScreen() {
    @Composable
    override fun Content() {
        // The screen arguments are passed to the DI when the model is resolved.
        val model: SettingsModel = rememberScreenModel(arg = args)
    }
}
