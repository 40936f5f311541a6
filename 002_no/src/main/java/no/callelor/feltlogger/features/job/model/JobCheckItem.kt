package no.callelor.feltlogger.features.job.model

/**
 * The job list as the picker shows it: an optional alert on top, the open tasks, a header over
 * the jobs (empty for none), and the jobs.
 */
data class JobCheckItem(
    val alert: Alert?,
    val tasks: List<JobTask>,
    val header: String,
    val groups: List<JobGroup>,
) {
    /** A message over the list; pressing it sends action. */
    data class Alert(val message: String, val action: JobAction)
}
