package no.callelor.feltlogger.datasources.skogdata

import java.util.Date

/**
 * A value read from the local cache together with the time it was fetched from the source, so
 * RequestHelper can date the cached emission.
 */
data class CacheFetchResult<T>(
    val cacheValue: T,
    val cacheFetched: Date
)
