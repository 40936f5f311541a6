package no.callelor.design.ui.components.buttons

/**
 * One option of a segmented button row: its label and whether it is the selected one. A row
 * holds exactly one selected option.
 */
data class SegmentedButton(
    val label: String,
    val selected: Boolean,
)
