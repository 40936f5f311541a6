package no.callelor.feltlogger.features.job.measurementticket.list.intent

/**
 * Asks for the tickets to be loaded again (the retry of the error state).
 */
data object NoOpIntent : TicketIntent()
