/*
 * Ties a window's minimized state to the app lifecycle. WindowSetup runs AppLifeCycleMinimized on
 * the window scope and installs AppCloseHandler as a dispose effect. AppLifeCycleMinimized obtains
 * a CommonDataSource and an AppLifecycleObserver once per composition. It then polls the window,
 * pairing onBackground with hide and onForeground with show.
 */
package no.callelor.feltlogger

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.A.D
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import no.callelor.common.Logger
import no.callelor.library.feature.common.datasource.CommonDataSource
import org.c.a.b.a
import org.c.a.ls
import org.c.b.A
import obfshim.clean.*

/**
 * The main window's lifecycle: its minimize and restore reach the app lifecycle, and its leaving
 * the composition is logged as closed by the user.
 */
@Composable
fun WindowSetup(windowScope: D) {
    windowScope.AppLifeCycleMinimized()
    // Keyed on windowScope, so passing a different scope disposes this effect and creates a new
    // one.
    DisposableEffect(windowScope) { AppCloseHandler() }
}

@Composable
fun D.AppLifeCycleMinimized() {
    val TAG: String = "APP_LIFECYCLE"
    val noneNativeUIVisibilityScope = org.c.a.b.b_2.a()
    val noneNativeUIVisibilityDataSource: CommonDataSource by remember {
        val type = A.a(NoneNativeUIVisibilityDataSourceType().a())!!
        a(ls.a(noneNativeUIVisibilityScope, org.c.b.f_2(type, CommonDataSource::class.java), null))
    }
    val feltLoggScope = org.c.a.b.b_2.a()
    val feltLoggApplicationLifecycle: AppLifecycleObserver by remember {
        val type = A.a(FeltLoggApplicationLifecycleType().a())!!
        a(ls.a(feltLoggScope, org.c.b.f_2(type, AppLifecycleObserver::class.java), null))
    }
    // Polls the window state once a second and reports minimize/restore changes.
    LaunchedEffect("app_lifecycle_minimized") {
        // The constant key stops recomposition from restarting this loop. Leaving the composition
        // cancels it, ending the loop at delay or at the isActive check.
        var wasMinimized = window.isMinimized
        feltLoggApplicationLifecycle.onForeground()
        while (currentCoroutineContext().isActive) {
            // Only a change triggers calls. A window minimized just after a tick is seen up to a
            // second later, and onBackground and hide run once. Later ticks match wasMinimized
            // until the window is restored.
            if (wasMinimized != window.isMinimized) {
                if (window.isMinimized) {
                    Logger.d(tag = TAG, message = "Window minimized")
                    feltLoggApplicationLifecycle.onBackground()
                    noneNativeUIVisibilityDataSource.hide()

                } else {
                    Logger.d(tag = TAG, message = "Window maximized")
                    feltLoggApplicationLifecycle.onForeground()
                    noneNativeUIVisibilityDataSource.show()
                }
                wasMinimized = window.isMinimized
            }
            delay(1000)
        }
    }
}
