/*
 * Navigation entry that obtains a DesignViewModel through the screen-model lookup and renders the
 * icon catalog with it.
 */
package no.callelor.feltlogger.features.design.icons

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.features.design3.DesignViewModel
import no.callelor.feltlogger.features.navigation.BaseScreen

internal data class DesignIconsNavigationScreen(
    private val id: String = "design_icons"
) : BaseScreen() {

    @Composable
    override fun Content() {
        // rememberScreenModel keeps one model instance across recompositions of this screen.
        val viewModel = rememberScreenModel<DesignViewModel>()
        DesignIconsContent(viewModel)
    }
}
