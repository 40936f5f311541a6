package no.callelor.feltlogger.features.job.measurementticket.detail.model

/**
 * The detail screen's state: one ticket's info rows and assortment tables.
 */
typealias KeyFigures = MeasurementDetailUiModel
