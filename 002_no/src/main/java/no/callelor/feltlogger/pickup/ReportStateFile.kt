package no.callelor.feltlogger.pickup

import no.callelor.core.app.ui.report.summary.ReportSummary

/**
 * Report status; summaryUI stays null when no summary is available.
 */
data class ReportStateFile(
    val status: String,
    val complete: Boolean,
    val summaryUI: ReportSummary?
)
