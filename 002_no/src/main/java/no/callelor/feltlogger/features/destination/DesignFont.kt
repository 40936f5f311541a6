/*
 * Action opening the design font screen full-screen; the screen instance is built once with the
 * object.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.design.components.DesignFontNavigationScreen

data object DesignFont : ScreenAction(
    screen = DesignFontNavigationScreen(),
    slideIn = ScreenPresentation.FullScreenSlideIn,
)
