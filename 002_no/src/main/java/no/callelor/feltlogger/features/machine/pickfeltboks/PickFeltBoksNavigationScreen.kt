/*
 * Singleton desktop screen for picking a FeltBoks; it renders only an unsupported notice, with no
 * scaffold or back action.
 */
package no.callelor.feltlogger.features.machine.pickfeltboks

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import no.callelor.feltlogger.features.navigation.BaseScreen

data object PickFeltBoksNavigationScreen : BaseScreen() {

    @Composable
    override fun Content() {
        Text("Not supported on desktop")
    }
}
