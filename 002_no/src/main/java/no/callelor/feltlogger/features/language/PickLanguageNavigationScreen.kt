/*
 * Shows the language picker as a navigation destination. It gets a PickLanguageViewModel scoped to
 * this screen, gives the picker the fixed language list and the currently collected language, and
 * sends each pick back to the view model.
 */
package no.callelor.feltlogger.features.language

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.ui.compose.common.language.PickLanguageScreen
import no.callelor.ui.compose.common.state.collectState

object PickLanguageNavigationScreen : BaseScreen() {
    @Composable
    override fun Content() {
        val viewModel = rememberScreenModel<PickLanguageViewModel>()

        PickLanguageScreen(
            languages = viewModel.languages,
            language = viewModel.languageFlow.collectState().value,
            setLanguage = { language ->
                viewModel.setLanguage(language)
            }
        )
    }

    /**
     * The hash is a fixed constant to match equals, which counts every instance of this type as
     * equal to any other.
     */
    override fun hashCode(): Int {
        return 1525174372
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickLanguageNavigationScreen) return false

        return true
    }

    override fun toString(): String {
        return "PickLanguageNavigationScreen"
    }
}
