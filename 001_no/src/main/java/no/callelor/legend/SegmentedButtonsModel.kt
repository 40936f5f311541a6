/*
 * Holds the segment list, an optional tooltip for an empty selection, and an enabled flag that is
 * true by default.
 */
package no.callelor.legend

data class SegmentedButtonsUiModel (
    val items: List<Item>,
    val emptySelectionTooltip: String? = null,
    val enabled: Boolean = true,
)
