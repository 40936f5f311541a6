/*
 * Desktop screen for adding a FeltBoks. It holds the ssid and password as data-class fields but
 * never reads them. It only shows an unsupported notice inside a titled scaffold.
 */
package no.callelor.feltlogger.features.machine.addfeltboks

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import org.kodein.di.compose.rememberInstance

data class AddFeltBoksNavigationScreen(
    val ssid: String,
    val password: String
) : BaseScreen() {

    @Composable
    override fun Content() {
        // The session is taken from the Kodein container; its back() call is the scaffold's only
        // way out of this screen.
        val session by rememberInstance<AuthSession>()
        ScreenScaffold(title = "Add FeltBoks", onBack = { session.back() }) {
            Text("Not supported on desktop")
        }
    }
}
