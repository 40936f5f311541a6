/*
 * Turns a KeyFiguresViewModel and two flags into a KeyFiguresUiModel. Display strings are resolved
 * through api, while ReportMapper and PickupResponseMapper convert the table and the cards. The
 * loader keeps no state of its own between calls.
 */
package no.callelor.feltlogger.features.job.keyfigures.model

import resources.Res as CommonRes
import commonresources.close_window
import commonresources.nav_tasks2
import no.callelor.common.model.source.DataSource
import no.callelor.design.ui.components.buttons.SegmentedButton
import no.callelor.ui.feedback.dialog.DialogTextUIModel as ReportSummary
import no.callelor.results.Text as TableCell
import no.callelor.results.CellText as TextValue
import no.callelor.feltlogger.pickup.PickupResponseMapper
import no.callelor.feltlogger.pickup.ReportMapper
import no.callelor.feltlogger.keyfigures.KeyFiguresViewModel
import resources.Res
import resources.getKeyFigures
import resources.getKeyFiguresEmpty
import resources.getKeyFiguresFailed
import resources.getKeyFiguresTooltip
import resources.getPerAssortment

class KeyFiguresLoader(
    private val api: DataSource,
    private val statisticsRepository: ReportMapper,
    private val figureMapper: PickupResponseMapper
) {
    /**
     * viewModel.dataTable and viewModel.cards must be non-null, or the !! throws
     * NullPointerException and no model is returned. perAssortmentSelected selects exactly one
     * button: true selects the first button, false the second. The tooltip is shown only when
     * hideToolTip is false.
     */
    suspend fun loadKeyFigures(viewModel: KeyFiguresViewModel, perAssortmentSelected: Boolean, hideToolTip: Boolean): KeyFiguresUiModel =
        KeyFiguresUiModel(
            tooltipTotal = ToolTip(
                message = api(Res.string.getKeyFiguresTooltip),
                show = hideToolTip.not()
            ),
            showPerAssortment = perAssortmentSelected,
            segmentedButtons = listOf(
                SegmentedButton(
                    label = api(Res.string.getPerAssortment),
                    selected = perAssortmentSelected
                ),
                SegmentedButton(
                    label = api(CommonRes.string.nav_tasks2),
                    selected = perAssortmentSelected.not()
                )
            ),
            producedNotInOder = viewModel.producedNotInOrder?.let {
                // Built only when producedNotInOrder is non-null; otherwise the field stays null.
                ProducedNotInOder(
                    message = it.message,
                    dialog = ReportSummary(
                        title = it.dialogTitle,
                        summary = it.dialogMessage
                    ),
                    dialogButton = api(CommonRes.string.close_window)
                )
            },
            dataTableUiModel = statisticsRepository.buildReport(viewModel.dataTable!!).let {
                // Looks at the last cell of the last row. With no rows or no cells this is null,
                // and the report passes through unchanged.
                val lastColumnCell = it.rows.lastOrNull()?.cells?.lastOrNull()

                // Blank out the last header cell when the last column carries no label
                if (lastColumnCell is TableCell && lastColumnCell.title == null) {
                    it.copy(
                        header = it.header?.copy(
                            cells = it.header!!.cells.mapIndexed { i, cell ->
                                if (cell is TableCell && i == it.header!!.cells.lastIndex)
                                    cell.copy(title = TextValue(""))
                                else
                                    cell
                            }
                        )
                    )
                } else it
            },
            cardsUiModel = figureMapper.toPickupContent(viewModel.cards!!)
        )

    /**
     * Each of these three getters resolves one string through api, independently of
     * loadKeyFigures.
     */
    suspend fun getTitle(): String = api(Res.string.getKeyFigures)
    suspend fun getSubtitle(): String = api(Res.string.getKeyFiguresFailed)
    suspend fun getFooter(): String = api(Res.string.getKeyFiguresEmpty)
}
