package no.callelor.feltlogger.features.job.report

/**
 * The volume screen's model under the name its navigation screen takes it by.
 */
typealias ShowVolumeViewModel = ReportViewModel
