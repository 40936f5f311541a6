/*
 * Wraps the font preview as a navigation screen: Content gets a DesignViewModel from
 * rememberScreenModel and passes it to showDesignFonts.
 */
package no.callelor.feltlogger.features.design.components

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.features.design3.DesignViewModel
import no.callelor.feltlogger.features.navigation.BaseScreen

data class DesignFontNavigationScreen(private val id: String = "design_font") : BaseScreen() {

    @Composable
    override fun Content() {
        showDesignFonts(
            viewModel = rememberScreenModel<DesignViewModel>()
        )
    }
}
