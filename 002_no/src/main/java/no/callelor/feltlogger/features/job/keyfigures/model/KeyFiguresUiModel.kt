/*
 * Holds the screen state built by KeyFiguresLoader: the tooltip, the two toggle buttons, an
 * optional notice, the table and the cards. Only producedNotInOder may be null.
 */
package no.callelor.feltlogger.features.job.keyfigures.model

import no.callelor.cards.ui.CardsUiModel as PickupContent
import no.callelor.results.DataTableUiModel as DataTable
import no.callelor.design.ui.components.buttons.SegmentedButton

data class KeyFiguresUiModel(
    val tooltipTotal: ToolTip,
    val showPerAssortment: Boolean,
    val segmentedButtons: List<SegmentedButton>,
    val producedNotInOder: ProducedNotInOder?,
    val dataTableUiModel: DataTable,
    val cardsUiModel: PickupContent
)
