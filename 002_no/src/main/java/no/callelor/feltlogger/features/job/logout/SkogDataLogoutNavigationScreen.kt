package no.callelor.feltlogger.features.job.logout

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.model.rememberScreenModel
import no.callelor.feltlogger.features.job.logout.dialog.LogoutDialog
import no.callelor.feltlogger.features.navigation.BaseScreen
import org.kodein.di.compose.localDI
import org.kodein.di.direct
import org.kodein.di.provider

data class SkogDataLogoutNavigationScreen (private val args: SkogDataLogoutArguments): BaseScreen() {
    @Composable
    override fun Content() {
        // rememberScreenModel keeps one model per screen, so the provider runs once rather than on
        // every recomposition.
        val injector = localDI()
        // The view model is created by the DI container with the screen arguments passed as factory argument
        val controller = rememberScreenModel { injector.direct.provider<SkogDataLogoutArguments, SkogDataLogoutViewModel>(fArg = { args })() }

        LogoutDialog(controller)
    }
}
