/*
 * Warms the key measurement ticket cache by loading a tree through the shared forestDataCache for
 * one organisation and order number.
 */
package no.callelor.feltlogger.cache

import no.callelor.common.Logger

internal class WarmUpKeyMeasurementTicketCache(
    private val cache: WarmUpJobCache,
    private val orgNum: String,
    private val orderNumber: String
) {
    suspend fun warmUp(): Boolean {
        return try {
            Logger.info(cache.TAG, "Start: Warm up key measurement ticket cache")
            // The third argument is always false; unlike the sibling warm-ups, no success line is
            // logged here.
            cache.forestDataCache.loadTree(orgNum, orderNumber, false)
            true
        } catch (e: Exception) {
            Logger.error(cache.TAG, "Failed: Warm up key measurement ticket cache  ${e.message}", e)
            false
        }
    }
}
