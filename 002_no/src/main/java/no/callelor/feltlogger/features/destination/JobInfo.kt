package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.jobinfo.JobInfoNavigationScreen

/**
 * The current job's info screen (its facts, description, shortcuts and export), a single object
 * using the default presentation.
 */
data object JobInfo : ScreenAction(screen = JobInfoNavigationScreen)
