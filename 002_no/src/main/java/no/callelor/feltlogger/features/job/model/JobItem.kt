package no.callelor.feltlogger.features.job.model

/**
 * One entry of the team (department) filter: id names the team, key is the scope handed to the
 * order search, title is what the dropdown shows.
 */
data class JobItem(
    val id: String,
    val key: String,
    val title: String,
)
