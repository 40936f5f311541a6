/*
 * Runs as a suspend lambda that passes the session's navigation events to NavigationEventHandler.
 * The constructor only stores the session, the navigators and the services, and nothing happens
 * until invoke is called.
 */
package no.callelor.feltlogger.features.navigation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNot
import no.callelor.common.model.navigation.NavigateBack
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.features.navigation.state.Navigators
import no.callelor.feature.files.OpenLocalFileService as LocalFileService
import no.callelor.feature.external.NavigateExternalService
import no.callelor.library.analytics.CalleLorAnalytics
import no.callelor.library.crashlytics.CalleLorCrashlytics
import no.callelor.library.permission.request.PermissionAndSystemSetting

/**
 * Hands every navigation event of the session but the back requests (the navigation host's own
 * back collector answers those) to the NavigationEventHandler, with these dependencies.
 */
class NavigateToServiceLambda(
    private val navigateToService: AuthSession,
    private val navigators: Navigators,
    private val requestPermissionAndSystemSetting: PermissionAndSystemSetting,
    private val openLocalFileService: LocalFileService,
    private val navigateExternalService: NavigateExternalService,
    private val calleLorAnalytics: CalleLorAnalytics,
    private val calleLorCrashlytics: CalleLorCrashlytics
) : suspend () -> Unit {

    /**
     * Suspends until the event flow ends or the calling coroutine is cancelled, so run it in a
     * coroutine whose lifetime matches the navigation host.
     */
    override suspend fun invoke() {
        // collectLatest cancels the block for an earlier event if a newer event arrives while that
        // block is still suspended. NavigateBack events are dropped before this block and never
        // reach the handler.
        navigateToService.navigationEvents().filterNot { it is NavigateBack }.collectLatest { event ->
            NavigationEventHandler(
                event,
                navigateToService,
                navigators,
                requestPermissionAndSystemSetting,
                openLocalFileService,
                navigateExternalService,
                calleLorAnalytics,
                calleLorCrashlytics
            )
        }
    }
}
