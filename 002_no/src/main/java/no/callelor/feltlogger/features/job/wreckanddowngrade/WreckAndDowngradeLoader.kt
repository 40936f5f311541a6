/*
 * Builds the per-assortment wreck-and-downgrade view from a DTO, and loads localized strings
 * through the given data source. buildUiModel loads the two toggle labels, marks exactly one
 * button selected, and turns each DTO group into one data table. The header row is bold, and so is
 * the last body row of each group. The fetch functions share no state with buildUiModel and can be
 * called in any order.
 */
package no.callelor.feltlogger.features.job.wreckanddowngrade

import no.callelor.common.model.source.DataSource
import no.callelor.design.ui.components.buttons.SegmentedButton
import no.callelor.results.DataTableUiModel as DataTable
import no.callelor.results.Text as TableCell
import no.callelor.results.Row as TableRow
import no.callelor.results.FontWeight as TextStyle
import no.callelor.results.CellText as TextValue
import no.callelor.feltlogger.datasources.go.dtos.WreckAndDowngradeDto
import resources.Strings
import resources.perAssortment
import resources.wreckAndDowngrade
import resources.wreckAndDowngradePerAssortmentEmpty
import resources.wreckAndDowngradePerAssortmentError
import sharedresources.SharedStrings
import sharedresources.byItemProvider

class WreckAndDowngradeLoader(private val dataSource: DataSource) {
    /**
     * Each fetch function passes one string resource key to dataSource.load and returns that
     * result unchanged.
     */
    suspend fun fetchWrecks() =
        dataSource.load(Strings.wreckAndDowngradePerAssortmentError)

    suspend fun fetchDowngrades() = dataSource.load(Strings.wreckAndDowngradePerAssortmentEmpty)

    suspend fun fetchAssortments() = dataSource.load(Strings.wreckAndDowngrade)

    suspend fun buildUiModel(
        showAssortments: WreckAndDowngradeDto,
        isAssortmentChecked: Boolean,
    ): WreckAndDowngradePerAssortmentUiModel {
        // Local helper that turns a row's three cell values into three text cells with one shared
        // font weight, so header and body rows share the same column layout.
        fun WreckAndDowngradeDto.WreckAndDowngradeRow.cells(style: TextStyle): List<TableCell> =
            listOf(
                TableCell(title = TextValue(value = cell1, fontWeight = style)),
                TableCell(title = TextValue(value = cell2, fontWeight = style)),
                TableCell(title = TextValue(value = cell3, fontWeight = style)),
            )
        val perAssortment = dataSource.load(Strings.perAssortment)
        val byItemProvider = dataSource.load(SharedStrings.byItemProvider)
        // isAssortmentChecked true selects the first button and false selects the second, so
        // exactly one is always selected.
        val segmentedButtons = listOf(
            SegmentedButton(
                label = perAssortment,
                selected = isAssortmentChecked,
            ),
            SegmentedButton(
                label = byItemProvider,
                selected = !isAssortmentChecked,
            ),
        )
        // A null groupList takes the early return below with no tables, while an empty list maps
        // to an empty table list.
        val tables = showAssortments.groupList?.map { group ->
            DataTable(
                title = group.title ?: "",
                header = group.header?.run {
                    // The header uses the fixed row id "header" and is always bold, and a group
                    // with no header gives a null header.
                    TableRow(
                        rowId = "header",
                        cells = this.cells(TextStyle.BOLD),
                    )
                },
                rows = group.items.mapIndexed { index, row ->
                    TableRow(
                        rowId = row.cell1,
                        // The last row of each group is shown in bold
                        cells = row.cells(
                            if (index == group.items.lastIndex) {
                                // For example, with three items, indexes 0 and 1 are normal and
                                // index 2 is bold, and a one-item group's only row is bold.
                                TextStyle.BOLD
                            } else {
                                TextStyle.NORMAL
                            }
                        )
                    )
                }
            )
        } ?: return WreckAndDowngradePerAssortmentUiModel(
            segmentedButtons = segmentedButtons,
            dataTables = listOf(),
        )

        return WreckAndDowngradePerAssortmentUiModel(segmentedButtons, tables)
    }
}
