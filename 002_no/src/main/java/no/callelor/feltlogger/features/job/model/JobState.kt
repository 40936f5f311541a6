package no.callelor.feltlogger.features.job.model

/**
 * State of the team filter in the search: still loading the teams, or the teams with the one
 * picked.
 */
sealed class JobState

/** The teams are known; selected is the one the search is scoped to. */
data class GroupState(val selected: JobItem, val items: List<JobItem>) : JobState()

/** The teams are still being fetched. */
data object LoadingState : JobState()
