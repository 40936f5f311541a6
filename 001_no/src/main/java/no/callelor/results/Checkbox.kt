/*
 * Table cell content holding a single checked flag.
 */
package no.callelor.results

data class Checkbox(val checked: Boolean) : CellContent()
