/*
 * Singleton destination that opens the FeltBoks picker as a bottom sheet.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.machine.pickfeltboks.PickFeltBoksNavigationScreen

data object PickFeltBoks : ScreenAction(screen = PickFeltBoksNavigationScreen, slideIn = ScreenPresentation.BottomSheet)
