package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.login.SkogDataLoginArguments
import no.callelor.feltlogger.features.job.login.SkogDataLoginNavigationScreen

/**
 * The SkogData login of the client with this organisation number, over the whole window as the
 * FeltLogg login is.
 */
data class LoginSkogDataClient(val orgNum: String) : ScreenAction(
    screen = SkogDataLoginNavigationScreen(SkogDataLoginArguments(orgNum)),
    slideIn = ScreenPresentation.FullScreenSlideIn,
)
