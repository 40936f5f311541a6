/*
 * Holds the ordered rows of one text-value card.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

data class TextValueCard(
    val textValues: List<TextValue>
)
