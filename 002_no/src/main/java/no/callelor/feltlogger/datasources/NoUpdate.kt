package no.callelor.feltlogger.datasources

/**
 * Singleton status for "no newer version", also returned when a check fails.
 */
data object NoUpdate : UpdateStatus()
