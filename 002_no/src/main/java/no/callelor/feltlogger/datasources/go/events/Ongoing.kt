package no.callelor.feltlogger.datasources.go.events

/**
 * A transfer still running: its outstanding request count out of the total.
 */
data class Ongoing(
    val outstandingRequestCount: Long,
    val total: Long,
) : TransferState()
