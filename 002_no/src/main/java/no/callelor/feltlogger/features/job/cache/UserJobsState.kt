/*
 * Search-state event that addJob emits once a job is added.
 */
package no.callelor.feltlogger.features.job.cache

data object UserJobsState : PickJobEvent() {
    override fun toString() = "UserJobs"
}
