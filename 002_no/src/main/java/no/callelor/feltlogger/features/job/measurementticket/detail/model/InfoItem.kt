package no.callelor.feltlogger.features.job.measurementticket.detail.model

/**
 * One info row of the ticket (name, value and icon) under the name the compiled screen content uses.
 */
typealias InfoItem = NameValueIcon
