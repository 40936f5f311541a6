package no.callelor.feltlogger.features.job.wreckanddowngrade

/**
 * Asks to fetch again: each one raises the repository's retry count, so the next fetch may skip
 * the cache.
 */
data object ClearAction : WreckAndDowngradeAction()
