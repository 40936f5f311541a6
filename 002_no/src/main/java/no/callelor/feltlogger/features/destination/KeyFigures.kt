package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.keyfigures.KeyFiguresNavigationScreen

/**
 * The current job's key figures, in the default presentation.
 */
data object KeyFigures : ScreenAction(screen = KeyFiguresNavigationScreen())
