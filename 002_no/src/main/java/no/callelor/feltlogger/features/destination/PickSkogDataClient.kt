/*
 * Destination that opens the SkogData client picker as a bottom sheet.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.pickclient.PickClientArguments
import no.callelor.feltlogger.features.job.pickclient.PickSkogDataClientNavigationScreen as PickClientNavigationScreen

/**
 * clearStack becomes clearBackStack and defaults to false, while showClientLoggedIn defaults to
 * true and goes into PickClientArguments.
 */
data class PickSkogDataClient(val clearStack: Boolean = false, val showClientLoggedIn: Boolean = true) : ScreenAction(
    screen = PickClientNavigationScreen(PickClientArguments(showClientLoggedIn)),
    slideIn = ScreenPresentation.BottomSheet,
    clearBackStack = clearStack,
)
