/*
 * Job list item pairing a title with an intent, used for removing a job.
 */
package no.callelor.feltlogger.features.job.action

internal data class RemoveJob(val title: String, val intent: Intent) : JobListItem()
