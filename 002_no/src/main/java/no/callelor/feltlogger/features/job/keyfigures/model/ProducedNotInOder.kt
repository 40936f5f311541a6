/*
 * Holds the notice message, the dialog title and summary, and the button label; KeyFiguresLoader
 * fills that label through api.
 */
package no.callelor.feltlogger.features.job.keyfigures.model

import no.callelor.ui.feedback.dialog.DialogTextUIModel as ReportSummary

data class ProducedNotInOder(
    val message: String,
    val dialog: ReportSummary,
    val dialogButton: String
)
