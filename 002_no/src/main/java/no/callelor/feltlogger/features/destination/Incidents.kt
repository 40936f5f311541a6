package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.fetch2.IncidentsNavigationScreen

/**
 * The current job's incidents.
 */
data object Incidents : ScreenAction(screen = IncidentsNavigationScreen)
