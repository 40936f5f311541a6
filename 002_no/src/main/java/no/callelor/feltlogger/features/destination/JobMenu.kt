package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.sync.JobMenuNavigationScreen

/**
 * The current job's menu, slid in on the left stack beside the map (a JobScreen there hides an
 * embedded map); it takes no arguments, as the menu reads the current job itself.
 */
data object JobMenu : ScreenAction(screen = JobMenuNavigationScreen, slideIn = ScreenPresentation.OnLeftSlideIn)
