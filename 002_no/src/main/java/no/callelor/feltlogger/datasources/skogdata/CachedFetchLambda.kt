package no.callelor.feltlogger.datasources.skogdata

import java.util.Date
import kotlinx.coroutines.a.a
import kotlinx.coroutines.a.k_2
import no.callelor.common.Logger
import no.callelor.common.model.DataResult
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult

/**
 * Checks cache and loads web if neccessary.
 * @param bypassCache Skip cache and always fetch from source
 * @param cache A lambda that loads the cached entry, if any caching is implemented
 * @param cacheTime A lambda that provides the timestamp of a cached element
 * @param saveToCache A lambda that puts the web entry in local cache
 * @param webRequest A lambda to load the data from the source on the web
 */

internal suspend fun <CacheEntry, WebEntry : CacheEntry> RequestHelper.cachedFetch(
    collector: k_2<DataResult<DatedEntry<CacheEntry>>>,
    bypassCache: Boolean,
    cache : suspend () -> CacheEntry?,
    cacheTime: suspend (CacheEntry) -> Date,
    webRequest: suspend () -> WebEntry?,
    // TODO: The update cache lambda takes both the webentry and the timestamp the cache should have. Do both methods have to take both? Create a wrapper around Date and WebEntry?
    saveToCache: (suspend (WebEntry, Date) -> Unit)?,
    requestTag: String) {

    if (bypassCache) {
        // Loading is only emitted up front when the cache is skipped; with a cache hit the cached
        // entry is emitted first instead.
        collector.a(LoadingResult)
    }
    try {
        // With bypassCache set, the cache is not read here, so a failing web call still reaches
        // the fallback below, which reads the cache anyway.
        val cacheEntry = if (!bypassCache) cache() else null
        if (cacheEntry != null) {
            Logger.info(tag, "Using cache for $requestTag")
            val needsWebUpdate = datasource.isOnline()
            // The cached entry is emitted before any web call, flagged with whether a newer web
            // result is coming.
            emitDated(collector, cacheEntry, cacheTime(cacheEntry), needsWebUpdate)

            // update data from the web if needed
            if (!needsWebUpdate) {
                return
            }
            Logger.info(tag, "Update cache for $requestTag with web result")
            try {
                fetchAndEmitEntry(collector, webRequest, saveToCache, "Get update from web for $requestTag")
            } catch (e: Exception) {
                Logger.error(tag, "Failed to update cache", e)
                // we succeeded reading cache, so show this result even if the web-call feiled
                emitDated(collector, cacheEntry, cacheTime(cacheEntry), needsUpdate = false)
            }
        } else {
            // we have no cache, load from web
            fetchAndEmitEntry(collector, webRequest, saveToCache, "Get from web for $requestTag")
        }
    } catch (e: Exception) {
        Logger.error(tag, "Failed for $requestTag", e)
        // Check cache as fallback
        try {
            // Any failure above, including a failing cache read, ends up here, so the cache read
            // is retried once before reporting the error.
            val fallbackCache = cache()
            if (fallbackCache != null) {
                Logger.info(tag, "Fallback cache for $requestTag")
                emitDated(collector, fallbackCache, cacheTime(fallbackCache), false)
            } else {
                // no cache, resort to error message
                collector.a(ErrorResult(e))
            }
        } catch (e: Exception) {
            Logger.warn(tag, "Failed fallback for $requestTag: ${e.message}")
            // The error emitted is the one from the fallback attempt, not the original failure.
            collector.a(ErrorResult(e))
        }
    }
}
