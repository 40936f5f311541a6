/*
 * Action opening the design components screen full-screen; the screen instance is built once with
 * the object.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.design3.DesignNavigationScreen

data object DesignComponents : ScreenAction(
    screen = DesignNavigationScreen(),
    slideIn = ScreenPresentation.FullScreenSlideIn,
)
