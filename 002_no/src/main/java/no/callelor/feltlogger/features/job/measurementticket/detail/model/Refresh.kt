package no.callelor.feltlogger.features.job.measurementticket.detail.model

/**
 * The reload intent under the name the compiled screen content uses.
 */
typealias Refresh = Reload
