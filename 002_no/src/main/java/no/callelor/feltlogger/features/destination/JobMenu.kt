package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.sync.JobMenuNavigationScreen

/**
 * The current job's menu, slid in from the right; it takes no arguments, as the menu reads the
 * current job itself.
 */
data object JobMenu : ScreenAction(screen = JobMenuNavigationScreen)
