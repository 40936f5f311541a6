/*
 * Downloads the offline map for one organisation and order through the shared mapTileCache after a
 * fixed pause, reporting true on completion and false on any exception.
 */
package no.callelor.feltlogger.cache

import kotlinx.coroutines.delay
import no.callelor.common.Logger

internal class WarmUpGoOfflineCache(
    private val cache: WarmUpJobCache,
    private val orgNum: String,
    private val orderId: String,
) {
    suspend fun warmUp(): Boolean {
        return try {
            val SECONDS = 20L
            Logger.info(cache.TAG, "Start: Warm up go offline cache. Wait $SECONDS seconds")
            // Suspends for 20 × 1000 = 20000 ms; a coroutine cancelled during this wait throws
            // CancellationException, which the catch below turns into false.
            delay(SECONDS * 1000L)
            val job = cache.mapTileCache.downloadMap(orgNum, orderId)
            Logger.info(cache.TAG, "Success: Warm up go offlines cache: Success: $job")
            // The value from downloadMap is only logged; reaching this line is what counts as
            // success.
            true
        } catch (e: Exception) {
            Logger.warn(cache.TAG, "Failed: Warm up go offline cache", e)
            Logger.debug(cache.TAG, "Failed warm up go offline to cache: ${e.message}")
            false
        }
    }
}
