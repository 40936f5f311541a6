/*
 * Action opening the design colors screen full-screen; the screen instance is built once with the
 * object.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.design2.DesignColorsNavigationScreen

data object DesignColors : ScreenAction(
    screen = DesignColorsNavigationScreen(),
    slideIn = ScreenPresentation.FullScreenSlideIn,
)
