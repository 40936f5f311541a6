/*
 * Sealed base for table cell kinds such as Checkbox and Icon.
 */
package no.callelor.results

sealed class CellContent
