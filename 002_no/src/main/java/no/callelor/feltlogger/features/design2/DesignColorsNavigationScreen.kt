/*
 * Voyager screen that gets a DesignViewModel from Kodein and passes it to the color reference
 * content.
 */
package no.callelor.feltlogger.features.design2

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel as getScreenModel
import no.callelor.feltlogger.features.design3.DesignViewModel
import no.callelor.feltlogger.features.navigation.BaseScreen

/**
 * Since this is a data class, the id property decides whether two instances are equal.
 */
data class DesignColorsNavigationScreen(private val id: String = "design_colors") :
    BaseScreen() {
    @Composable
    override fun Content() {
        // The ScreenModel comes from Kodein and is scoped to this screen.
        val viewmodel = getScreenModel<DesignViewModel>()
        DesignColorsContent(viewModel = viewmodel)
    }
}
