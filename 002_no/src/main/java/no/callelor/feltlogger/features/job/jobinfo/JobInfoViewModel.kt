package no.callelor.feltlogger.features.job.jobinfo

/**
 * The job info screen's model, as JobInfoNavigationScreen names it: the job menu view model over
 * JobInfoRepository.
 */
typealias JobInfoViewModel = JobMenuViewModel
