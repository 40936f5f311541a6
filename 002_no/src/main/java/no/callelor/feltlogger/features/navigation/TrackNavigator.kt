package no.callelor.feltlogger.features.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.Navigator
import no.callelor.common.Logger
import no.callelor.library.crashlytics.CalleLorCrashlytics
import org.kodein.di.compose.rememberInstance

/**
 * Records each screen that comes to the top of [navigator] as a crash-report breadcrumb and in the
 * log, so a report tells which screens the user went through.
 */
@Composable
fun TrackNavigator(navigator: Navigator) {
    val crashReporter by rememberInstance<CalleLorCrashlytics>()
    val screenKey = navigator.lastItem.key
    LaunchedEffect(screenKey) {
        Logger.debug("NavHost", "Showing screen: $screenKey")
        crashReporter.log("Screen: $screenKey")
    }
}
