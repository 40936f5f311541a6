package no.callelor.feltlogger.features.job.measurementticket.detail

/**
 * The detail screen's view model under the name the compiled screen content uses.
 */
typealias MeasurementTicketDetailViewModel = MeasurementDetailViewModel
