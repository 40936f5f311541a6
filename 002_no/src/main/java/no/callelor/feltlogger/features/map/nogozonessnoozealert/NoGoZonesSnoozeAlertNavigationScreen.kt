/*
 * Voyager screen that gets the snooze view model from Kodein and renders it with the layers panel
 * content.
 */
package no.callelor.feltlogger.features.map.nogozonessnoozealert

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.features.map.layers.Content as LayerPanelContent
import no.callelor.feltlogger.features.map.nogozonessnoozealert.SnoozeViewModel as NoGoZonesSnoozeAlertViewModel
import no.callelor.feltlogger.features.navigation.BaseScreen

/**
 * As a data class, equality rests on id, so instances left at the default id compare equal.
 */
data class NoGoZonesSnoozeAlertNavigationScreen(
    val id: String = "NoGoZonesSnoozeAlertNavigationScreen",
) : BaseScreen() {
    @Composable
    override fun Content() {
        val viewModel = rememberScreenModel<NoGoZonesSnoozeAlertViewModel>()
        LayerPanelContent(viewModel)
    }
}
