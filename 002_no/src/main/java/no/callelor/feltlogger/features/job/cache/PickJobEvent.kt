package no.callelor.feltlogger.features.job.cache

/**
 * Search state held by [PickJobRepository].
 */
sealed class PickJobEvent
