package no.callelor.feltlogger.features.job.measurementticket.detail.model

/**
 * The navigation intent under the name the compiled screen content uses.
 */
typealias Navigate = NavigateTo
