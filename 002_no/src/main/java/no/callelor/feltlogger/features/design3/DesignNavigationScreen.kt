/*
 * Navigation screen that gets a DesignViewModel via Kodein and hands it to ComponentsScreen, its
 * only content.
 */
package no.callelor.feltlogger.features.design3

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.features.navigation.BaseScreen

data class DesignNavigationScreen(private val id: String = "design") : BaseScreen() {
    @Composable
    override fun Content() {
        // Voyager caches the model per screen across recompositions.
        val viewModel = rememberScreenModel<DesignViewModel>()

        // This navigation branch only shows the components screen.
        ComponentsScreen(viewModel)
    }
}
