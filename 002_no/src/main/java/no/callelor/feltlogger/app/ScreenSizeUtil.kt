/*
 * Counts Large and ExtraLarge as large screens, and every other type as not large.
 */
package no.callelor.feltlogger.app

import no.callelor.ui.screen.size.ScreenSizeType

fun isLargeScreen(screenSizeType: ScreenSizeType): Boolean =
    screenSizeType == ScreenSizeType.Large || screenSizeType == ScreenSizeType.ExtraLarge
