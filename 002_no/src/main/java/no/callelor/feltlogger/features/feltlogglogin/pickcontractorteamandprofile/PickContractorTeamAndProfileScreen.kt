/*
 * A navigation screen for picking a contractor team or profile: Content gets a screen model built
 * for its argument and renders PickContractorContent with it. The class imported as
 * PickContractorTeamAndProfileViewModel is PickTeamViewModel.
 */
package no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.ui.PickContractorContent
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.PickTeamViewModel as PickContractorTeamAndProfileViewModel

/**
 * As a data class, screens with equal arguments compare equal.
 */
data class PickContractorTeamAndProfileScreen(private val arg: PickContractorTeamAndProfileArgument) : BaseScreen() {
    /** Keyed by its argument, so the team pick and the member pick keep screen models of their own. */
    override val key: String get() = "PickContractorTeamAndProfile$arg"

    @Composable
    override fun Content() {
        // The argument goes to the Kodein factory, which builds the screen model for this pick
        // type.
        val viewmodel = rememberScreenModel<PickContractorTeamAndProfileArgument, PickContractorTeamAndProfileViewModel>(arg = arg)
        PickContractorContent(viewmodel)
    }

    /**
     * Keeps the argument in the text but uses the NavigationScreen name.
     */
    override fun toString(): String {
        return "PickContractorTeamAndProfileNavigationScreen(arg=$arg)"
    }
}
