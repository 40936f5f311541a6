package no.callelor.feltlogger.features.job.keyfigures.model

/**
 * Asks the repository to load the key figures again; a data object like the other actions.
 */
data object Refresh : JobAction()
