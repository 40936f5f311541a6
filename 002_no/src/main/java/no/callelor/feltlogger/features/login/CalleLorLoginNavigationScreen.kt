/*
 * Navigation destination for login. It passes the view model's LoginModel and the close-button
 * flag to CalleLorLoginScreen.
 */
package no.callelor.feltlogger.features.login

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feature.login.ui.CalleLorLoginScreen
import no.callelor.feltlogger.features.navigation.BaseScreen

class CalleLorLoginNavigationScreen(private val showCloseButton: Boolean) : BaseScreen() {
    @Composable
    override fun Content() {
        val viewModel = rememberScreenModel<CalleLorLoginViewModel>()
        CalleLorLoginScreen(viewModel.model, showCloseButton)
    }

    override fun hashCode(): Int {
        // This matches equals: only showCloseButton takes part. All instances with the same flag
        // therefore hash and compare alike, and toString shows that flag.
        return showCloseButton.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalleLorLoginNavigationScreen) return false

        if (showCloseButton != other.showCloseButton) return false

        return true
    }

    override fun toString(): String {
        return "CalleLorLoginNavigationScreen(showCloseButton=$showCloseButton)"
    }
}
