/*
 * Job detail for the not-logged-in case, bundling a message with a login navigation intent and a
 * job deletion intent.
 */
package no.callelor.feltlogger.features.job.action

internal data class NotLoggedInToCurrentJobs(
    val message: String,
    val loginIntent: NavigateTo,
    val deleteIntent: DeleteJob
) : JobDetail()
