package no.callelor.feltlogger.features.job.submit

/**
 * The wreck-and-downgrade screen's name for its view model (JobViewModel over
 * WreckAndDowngradeRepository).
 */
typealias WreckAndDowngradeViewModel = JobViewModel
