/*
 * One row of a text-value card, with a flag for bold display.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

data class TextValue(
    val name: String,
    val value: String,
    val extraValue: String,
    val isBold: Boolean
)
