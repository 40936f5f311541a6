/*
 * Builds the app's root UI. It gets the session monitor, screen-state view model, toast service
 * and platform from the DI container and picks light or dark from the stored theme mode. It wraps
 * everything in the init-state scaffold, then measures the available space and reports the size
 * class and dimensions to the view model. Last, it draws the screen stack host, the toast host and
 * the caller's bottom navigation, in that order.
 */
package no.callelor.feltlogger.app

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import no.callelor.common.model.toast.ToastService
import no.callelor.designsystem.compose.ui.SizeClass
import no.callelor.designsystem.compose.ui.layout.scaffold.InitStateScaffold
import no.callelor.ui.compose.common.state.collectState as collectAsStateCompat
import no.callelor.designsystem.compose.ui.theme.Breakpoints
import no.callelor.designsystem.compose.ui.theme.FieldLoggThemeTemporary
import no.callelor.notice.ToastHost
import no.callelor.feature.files.ExternalFileService as LayerController
import no.callelor.feltlogger.datasources.flow.ThemeMode
import no.callelor.feltlogger.features.navigation.NavHost as ScreenPushStackTo
import no.callelor.feltlogger.features.session.SessionMonitor
import no.callelor.library.screens.stack.ScreenStack
import org.kodein.di.compose.rememberInstance

@Composable
fun Content(
    screenStack: ScreenStack,
    l7LayerController: LayerController,
    bottomNavigation: @Composable () -> Unit,
) {

    val feltLoggGoInitViewModel: SessionMonitor by rememberInstance()
    val mainScreenViewModel: ScreenStateViewModel by rememberInstance()
    // Until the flow emits, Auto is used, so the first frame follows the system setting.
    val selectedThemeMode = mainScreenViewModel.themeMode.collectAsState(ThemeMode.Auto).value
    val toastService: ToastService by rememberInstance()
    val feltLoggPlatform: FeltLoggPlatform by rememberInstance()

    // Reminds the user shortly after start that the app runs against production
    LaunchedEffect(key1 = "show_prod_warning") {
        delay(2000)
        if (feltLoggPlatform.isProduction && feltLoggPlatform.isReleaseBuild) {
            toastService.showWarning("WARNING!!! You are in PRODUCTION!")
        }
    }

    val darkThemeSelected = when (selectedThemeMode) {
        ThemeMode.Light -> false
        ThemeMode.Dark -> true
        ThemeMode.Auto -> isSystemInDarkTheme()
    }

    FieldLoggThemeTemporary(
        darkTheme = darkThemeSelected,
    ) {
        val initState = feltLoggGoInitViewModel.uiState.collectAsStateCompat().value
        InitStateScaffold(
            state = initState,
            onMessage = { feltLoggGoInitViewModel.dismissMessage() },
            backgroundColor = MaterialTheme.colorScheme.background,
        ) {
            BoxWithConstraints(Modifier.background(MaterialTheme.colorScheme.background)) {
                // Classifies the available width against the design breakpoints
                val sizeClass = remember(maxWidth) {
                    // The comparisons are strictly greater-than, so a width exactly equal to a
                    // breakpoint falls into the smaller class; a width equal to Breakpoints.large
                    // gives Small.
                    if (maxWidth > Breakpoints.extraLarge) {
                        SizeClass.ExtraLarge
                    } else if (maxWidth > Breakpoints.large) {
                        SizeClass.Large
                    } else {
                        SizeClass.Small
                    }
                }
                // These updates run on every recomposition of this block, not only when the size
                // changes.
                mainScreenViewModel.updateSizeClass(sizeClass)
                mainScreenViewModel.updateSize(maxWidth, maxHeight)

                // Children of BoxWithConstraints stack like a Box, so the toasts and bottom
                // navigation drawn after this are layered above the screen stack.
                ScreenPushStackTo(mainScreenViewModel, l7LayerController, screenStack)
                // The second argument is true for Large and ExtraLarge widths.
                ToastHost(toastService, sizeClass != SizeClass.Small)
                bottomNavigation()
            }
        }
    }
}
