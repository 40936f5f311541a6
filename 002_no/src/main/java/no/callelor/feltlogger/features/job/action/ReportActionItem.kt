package no.callelor.feltlogger.features.job.action

import no.callelor.core.ui.compose.widgets.list.row.ListRowModel
import no.callelor.feltlogger.autoreport.AutoReportUIModel

/**
 * One report row of a menu section: the row's look, the volume file found for the job (its card is
 * drawn under the row, null when none was found), the intent of the row's attachment button and
 * the intent a tap on the row sends; a row without an intent sends nothing.
 */
internal data class ReportActionItem(
    val rowModel: ListRowModel,
    val autoReport: AutoReportUIModel?,
    val attachmentAction: Intent?,
    val selectionAction: Intent?,
)
