package no.callelor.feltlogger.features.machine.addfeltboks

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import no.callelor.feltlogger.features.navigation.BaseScreen

/**
 * Keeps the same ssid and password constructor as other screens so callers compile here, though
 * Content ignores both values.
 */
data class AddFeltBoksNavigationScreen(
    val ssid: String,
    val password: String
) : BaseScreen() {

    @Composable
    override fun Content() {
        Text("Not supported on desktop")
    }
}
