package no.callelor.feltlogger.features.job.action

/**
 * One section card of the job menu: an optional header (icon, title, subtitle) over its rows, the
 * report rows (ReportActionItem) and job rows (JobItemState). A disabled section is drawn dimmed.
 */
internal data class JobHeaderItem(
    val header: Header?,
    val items: List<Any>,
    val isEnabled: Boolean,
) : JobListItem()
