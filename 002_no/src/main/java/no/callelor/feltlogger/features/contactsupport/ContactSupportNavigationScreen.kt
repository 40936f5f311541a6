/*
 * Shows the contact-support screen with the toolbar flag set in NoneNativeUIVisibility. It hands
 * the ContactSupportController held by ContactSupportViewModel to ContactSupportScreen.
 */
package no.callelor.feltlogger.features.contactsupport

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feature.contactsupport.ContactSupportScreen
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibility

data object ContactSupportNavigationScreen : BaseScreen(
    noneNativeUIVisibility = NoneNativeUIVisibility(toolbar = true),
) {
    @Composable
    override fun Content() {
        // rememberScreenModel keeps one ContactSupportViewModel, and so one controller, across
        // recompositions of this screen.
        val container = rememberScreenModel<ContactSupportViewModel>()
        ContactSupportScreen(viewModel = container.viewModel, true)
    }
}
