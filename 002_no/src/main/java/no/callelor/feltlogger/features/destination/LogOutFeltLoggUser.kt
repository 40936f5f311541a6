package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.feltlogglogin.logout.FeltLoggLogoutScreen

/**
 * Asks the user to confirm logging out of FeltLogg, in a dialog over the current screen.
 */
data object LogOutFeltLoggUser : ScreenAction(screen = FeltLoggLogoutScreen, slideIn = ScreenPresentation.Dialog)
