/*
 * Titled table of rows, with an optional header row and an optional group number that defaults to
 * null.
 */
package no.callelor.results

data class DataTableUiModel(
    val title: String,
    val header: Row?,
    val rows: List<Row>,
    val tableGroup: Int? = null,
)
