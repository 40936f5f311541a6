/*
 * Object screen that resolves its model and shows the manual card.
 */
package no.callelor.feltlogger.features.settings.usermanual

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.features.navigation.BaseScreen

data object UserManualNavigationScreen : BaseScreen() {
    @Composable
    override fun Content() {
        val model = rememberScreenModel<UserManualModel>()

        // Each button click calls the model's refresh through a method reference, which refreshes
        // the auth session.
        ManualLinkCard(onClick = model::refresh)
    }
}
