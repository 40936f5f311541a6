/*
 * Holds a cell's text value with a font weight that defaults to NORMAL.
 */
package no.callelor.results

data class CellText(val value: String, val fontWeight: FontWeight = FontWeight.NORMAL)
