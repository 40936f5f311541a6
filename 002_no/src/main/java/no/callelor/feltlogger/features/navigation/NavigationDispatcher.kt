package no.callelor.feltlogger.features.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import no.callelor.common.model.navigation.NavigateBack
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.datasources.events.AppScope

/**
 * The app's one navigation session, bound as its AuthSession: screens and data sources send their
 * navigation requests here and the navigation host collects them. It lives as long as the app
 * scope it is made with, which the host's event handling runs in.
 */
class NavigationDispatcher(val scope: AppScope) : AuthSession()

/**
 * The session's back requests ([AuthSession.back] and the other back calls), which the navigation
 * host answers by closing or popping its topmost layer.
 */
val AuthSession.backRequests: Flow<NavigateBack>
    get() = navigationEvents().filterIsInstance<NavigateBack>()
