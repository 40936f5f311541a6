/*
 * Holds the tooltip text and a visibility flag; KeyFiguresLoader sets show to the inverse of
 * hideToolTip.
 */
package no.callelor.feltlogger.features.job.keyfigures.model

data class ToolTip(
    val message: String,
    val show: Boolean
)
