/*
 * Shows the FeltLogg logout screen by handing the inner LogoutViewModel of a
 * CalleLorLogoutViewModel to the shared LogoutContent.
 */
package no.callelor.feltlogger.features.feltlogglogin.logout

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feature.logout.LogoutContent
import no.callelor.feltlogger.features.navigation.BaseScreen

object FeltLoggLogoutScreen : BaseScreen() {
    @Composable
    override fun Content() {
        // Voyager keeps this screen model across recompositions; Kodein supplies its dependencies.
        val viewmodel = rememberScreenModel<CalleLorLogoutViewModel>()
        LogoutContent(viewmodel.viewModel, appName = "FeltLogg")
    }

    /**
     * A fixed name that differs from the object's own name.
     */
    override fun toString(): String {
        return "CalleLorLogoutNavigationScreen"
    }

    /**
     * A constant fits equals below, which treats every instance as the same screen.
     */
    override fun hashCode(): Int {
        return -132467510
    }

    // Any instance of this screen counts as the same screen
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeltLoggLogoutScreen) {
            return false
        }
        return true
    }
}
