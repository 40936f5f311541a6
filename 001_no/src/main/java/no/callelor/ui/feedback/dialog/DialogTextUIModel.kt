/*
 * Holds the title and body text for one dialog.
 */
package no.callelor.ui.feedback.dialog

data class DialogTextUIModel(
    val title: String,
    val summary: String
)
