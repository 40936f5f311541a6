/*
 * One volume reading: a numeric value, preformatted text, a label, a notion and an optional
 * restriction.
 */
package no.callelor.feltlogger.pickup

data class Volume(
    val label: String,
    val volume: Double,
    val formatted: String,
    val notion: Notion,
    val restriction: Restriction? = null
)
