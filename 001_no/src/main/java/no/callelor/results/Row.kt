/*
 * Pairs a row identifier with its cells, which Table reads by index.
 */
package no.callelor.results

data class Row(
    val rowId: String,
    val cells: List<CellContent>,
)
