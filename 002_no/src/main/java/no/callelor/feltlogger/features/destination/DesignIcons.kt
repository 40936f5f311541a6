/*
 * Action opening the design icons screen full-screen; the screen instance is built once with the
 * object.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.design.icons.DesignIconsNavigationScreen

data object DesignIcons : ScreenAction(
    screen = DesignIconsNavigationScreen(),
    slideIn = ScreenPresentation.FullScreenSlideIn,
)
