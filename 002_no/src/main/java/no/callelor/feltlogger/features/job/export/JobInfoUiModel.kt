package no.callelor.feltlogger.features.job.export

/**
 * What the job info screen shows: the rows JobExporter builds for the current job, in display
 * order.
 */
data class JobInfoUiModel(val items: List<JobMenuItem>)
