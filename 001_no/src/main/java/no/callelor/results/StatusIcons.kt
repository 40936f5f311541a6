/*
 * Cell content holding a list of status icons, which may be empty.
 */
package no.callelor.results

data class StatusIcons(val icons: List<StatusIcon>) : CellContent()
