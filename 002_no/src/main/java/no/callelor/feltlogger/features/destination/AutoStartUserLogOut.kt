package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.logout.SkogDataLogoutArguments
import no.callelor.feltlogger.features.job.logout.SkogDataLogoutNavigationScreen

/**
 * Asks the user to confirm logging out of the SkogData client in args, in a dialog over the
 * current screen.
 */
data class AutoStartUserLogOut(val args: SkogDataLogoutArguments) :
    ScreenAction(screen = SkogDataLogoutNavigationScreen(args), slideIn = ScreenPresentation.Dialog)
