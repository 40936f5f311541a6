/*
 * Warms the product lines cache by syncing table data through the shared forestDataRepository for
 * one organisation and order, returning false if the sync throws.
 */
package no.callelor.feltlogger.cache

import no.callelor.common.Logger

internal class WarmUpProductLinesCache(
    private val cache: WarmUpJobCache,
    private val orgNum: String,
    private val orderId: String
) {
    suspend fun warmUp(): Boolean {
        return try {
            Logger.info(cache.TAG, "Start: Warm up product lines cache")
            cache.forestDataRepository.syncTableData(orgNum, orderId)
            Logger.info(cache.TAG, "Success: Warm up product lines cache")
            true
        } catch (e: Exception) {
            // The warning keeps the exception with its stack trace, while the debug line holds
            // just its message.
            Logger.warn(cache.TAG, "Failed: Warm up product lines cache", e)
            Logger.debug(cache.TAG, "Failed warm up product lines to cache: ${e.message}")
            false
        }
    }
}
