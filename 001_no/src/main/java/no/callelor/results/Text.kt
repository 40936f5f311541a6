/*
 * Cell content with an optional title, where the subtitle and description default to null.
 */
package no.callelor.results

data class Text(
    val title: CellText?,
    val subTitle: CellText? = null,
    val description: CellText? = null,
) : CellContent()
