package no.callelor.feltlogger.features.job.report.model

import no.callelor.design.compose.components.alert.model.LauncherUpdateAlert
import no.callelor.design.ui.components.buttons.SegmentedButton
import no.callelor.feltlogger.features.job.action2.DataState
import no.callelor.feltlogger.features.job.action2.JobAction
import no.callelor.feltlogger.features.job.action2.JobState
import no.callelor.feltlogger.features.job.action2.NoDataState
import no.callelor.feltlogger.features.job.action2.ReloadAction
import no.callelor.feltlogger.features.job.action2.ReportButton
import no.callelor.feltlogger.features.job.action2.ReportOption
import no.callelor.results.DataTableUiModel

/** The reported volumes as tables, under the names the report screens read them by. */
typealias JobTableState = DataState

/** Nothing reported yet: an icon and a message over the report button. */
typealias JobMessageState = NoDataState

/** The produced / forwarded chips over the table. */
val JobTableState.chips: List<SegmentedButton> get() = segmentedButtons

/** The table as a large screen shows it. */
val JobTableState.wideTable: DataTableUiModel get() = dataTable

/** The narrow table of a small screen. */
val JobTableState.compactTable: DataTableUiModel get() = dataTableSmall

/** True when the wide table may scale down or scroll instead of only growing its first column. */
val JobTableState.scrollable: Boolean get() = scaleOrScrollLargeScreen

val JobTableState.button: ReportButton get() = reportButton

val JobMessageState.button: ReportButton get() = reportButton

/** The report status alert shown over the content, if any. */
val JobState.banner: LauncherUpdateAlert? get() = calleLorAlertBoxUIModel

/** The action that fetches the report again. */
val JobState.refreshAction: ReloadAction get() = reloadIntent

val ReportButton.label: String get() = title

val ReportOption.action: JobAction get() = intent
