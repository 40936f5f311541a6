/*
 * Job state with data to show: two table models, segmented buttons, a report button and a
 * large-screen flag, with the alert and reload action passed up to JobState.
 */
package no.callelor.feltlogger.features.job.action2

import no.callelor.design.compose.components.alert.model.LauncherUpdateAlert
import no.callelor.results.DataTableUiModel as DataTable
import no.callelor.design.ui.components.buttons.SegmentedButton

data class DataState(
    override val calleLorAlertBoxUIModel: LauncherUpdateAlert?,
    override val reloadIntent: ReloadAction,
    val reportButton: ReportButton,
    val segmentedButtons: List<SegmentedButton>,
    val dataTable: DataTable,
    val dataTableSmall: DataTable,
    val scaleOrScrollLargeScreen: Boolean,
) : JobState(reloadIntent, calleLorAlertBoxUIModel) {

    /**
     * Replaces the generated toString with a shorter Data label, so any new property must be added
     * to this string by hand.
     */
    override fun toString(): String =
        "Data(calleLorAlertBoxUIModel=$calleLorAlertBoxUIModel, reloadIntent=$reloadIntent, " +
            "reportButton=$reportButton, segmentedButtons=$segmentedButtons, dataTable=$dataTable, " +
            "dataTableSmall=$dataTableSmall, scaleOrScrollLargeScreen=$scaleOrScrollLargeScreen)"
}
