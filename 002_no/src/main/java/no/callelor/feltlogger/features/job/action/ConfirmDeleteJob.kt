/*
 * Delete-job confirmation dialog that also carries a list of status entries beside its title and
 * intent.
 */
package no.callelor.feltlogger.features.job.action

internal data class ConfirmDeleteJob(
    override val title: String,
    override val intent: Intent,
    val jobStatus: List<Status>
) : ConfirmDialog(title, intent)
