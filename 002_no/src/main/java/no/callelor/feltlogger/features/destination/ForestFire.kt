package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.fetch.ForestFireNavigationScreen

/**
 * The current job's forest fire permit: its current form and the order's PDFs.
 */
data object ForestFire : ScreenAction(screen = ForestFireNavigationScreen)
