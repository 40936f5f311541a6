package no.callelor.feltlogger.features.job.report

/**
 * The volume screen's actions under the name a Kodein type key gives them.
 */
typealias ShowVolumeActionsKt = ShowVolumeActions
