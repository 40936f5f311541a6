package no.callelor.feltlogger.features.job.measurementticket.detail.model

/**
 * The ticket's detail state under the name the compiled screen content uses.
 */
typealias MeasurementTicketDetail = MeasurementDetailUiModel
