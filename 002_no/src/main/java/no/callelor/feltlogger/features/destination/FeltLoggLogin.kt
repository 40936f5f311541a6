/*
 * Action opening the login screen full-screen, with clearStack forwarded as clearBackStack. The
 * defaults keep the back stack and show the close button.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.login.CalleLorLoginNavigationScreen as LoginNavigationScreen

data class FeltLoggLogin(val clearStack: Boolean = false, val showCloseButton: Boolean = true) :
    ScreenAction(
        clearBackStack = clearStack,
        screen = LoginNavigationScreen(showCloseButton = showCloseButton),
        slideIn = ScreenPresentation.FullScreenSlideIn,
    )
