/*
 * Warms the wreck and downgrade cache through the shared forestDataProvider for one organisation
 * and a numeric order number.
 */
package no.callelor.feltlogger.cache

import no.callelor.common.Logger

internal class WarmUpKeyWreckDowngradeCache(
    private val cache: WarmUpJobCache,
    private val orgNum: String,
    private val orderNumber: Long
) {
    suspend fun warmUp(): Boolean {
        return try {
            Logger.info(cache.TAG, "Start: Warm up key wreck and downgrade cache")
            // The Long order number is passed as its decimal text, e.g. 4521L becomes "4521".
            cache.forestDataProvider.fetchWreckAndDowngrade(orgNum, orderNumber.toString())
            Logger.info(cache.TAG, "Success: Warm up key wreck and downgrade cache")
            true
        } catch (e: Exception) {
            // Failures are logged at debug level only, without the exception object.
            Logger.debug(cache.TAG, "Failed: Warm up key wreck and downgrade cache  ${e.message}")
            false
        }
    }
}
