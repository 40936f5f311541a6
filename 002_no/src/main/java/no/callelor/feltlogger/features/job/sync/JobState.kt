package no.callelor.feltlogger.features.job.sync

/**
 * Status of the open job in the job menu: Ongoing while it can be worked on, LoadingDelete while
 * it is being deleted.
 */
sealed class JobState {
    data object Ongoing : JobState()
    data object LoadingDelete : JobState()
}
