package no.callelor.feltlogger.datasources.go.events

/**
 * A transfer still running, with its outstanding request count and tags.
 */
data class Ongoing(
    val outstandingRequestCount: Long,
    val tags: List<String>,
) : TransferState()
