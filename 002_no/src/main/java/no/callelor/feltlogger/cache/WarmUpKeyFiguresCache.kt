/*
 * Warms the key figures cache by passing the organisation, order id and order number to the shared
 * forestDataSource's sendOrder, returning true unless that call throws.
 */
package no.callelor.feltlogger.cache

import no.callelor.common.Logger

internal class WarmUpKeyFiguresCache(
    private val cache: WarmUpJobCache,
    private val orgNum: String,
    private val orderId: String,
    private val orderNum: String
) {
    suspend fun warmUp(): Boolean {
        return try {
            Logger.info(cache.TAG, "Start: Warm up key figures cache")
            cache.forestDataSource.sendOrder(orgNum, orderId, orderNum)
            Logger.info(cache.TAG, "Success: Warm up key figures cache")
            // Success means only that sendOrder returned without throwing; nothing it returns is
            // inspected.
            true
        } catch (e: Exception) {
            Logger.warn(cache.TAG, "Failed: Warm up key figures cache", e)
            Logger.debug(cache.TAG, "Failed warm up keyFigures to cache: ${e.message}")
            false
        }
    }
}
