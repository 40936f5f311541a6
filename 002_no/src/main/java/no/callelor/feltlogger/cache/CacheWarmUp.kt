/*
 * Warms caches for one active job by reading the job and its org's cache settings, then launching
 * one coroutine in the caller's scope for each enabled feature. It awaits them all and returns the
 * localized labels of the jobs that returned false, joined by ", ". Settings are read with the
 * job's own org number. The result is empty when nothing was enabled or nothing failed.
 */
package no.callelor.feltlogger.cache

import kotlinx.coroutines.CoroutineScope
import no.callelor.common.Logger
import resources.Strings
import resources.keyFigures
import resources.map
import resources.measurementTicket
import resources.productLines
import resources.refresh
import resources.wreckAndDowngrade

/**
 * Each invoke call looks up the active job again from the order id and org number given here.
 */
class CacheWarmUp(
    private val warmUpJobCache: WarmUpJobCache,
    private val orderId: String,
    private val orgNum: String
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ): String {
        // Start async jobs
        val job = warmUpJobCache.jobRepository.getActiveJob(orderId, orgNum)
        val jobOrgNum = job.orgNum
        val orderNum = job.orderNum
        val requests = warmUpJobCache.cacheRepository.getCacheSettings(jobOrgNum)

        // Each enabled feature adds one entry pairing its running job with its label, in this
        // fixed order, which sets the order of names in the result.
        val start = mutableListOf<AsyncData>()
        if (requests.keyFiguresEnabled) {
            // Every launch happens before any await, so the jobs run at the same time and the
            // awaits below wait about as long as the slowest one.
            val deferred = warmUpJobCache.launchSyncJob(
                scope, jobOrgNum, orderId, orderNum.toString()
            )
            start += AsyncData(
                deferred,
                warmUpJobCache.orderRepository.getString(Strings.keyFigures))
        }
        if (requests.productLinesEnabled) {
            val deferred = warmUpJobCache.launchPrefetchJob(scope, jobOrgNum, orderId)
            start += AsyncData(
                deferred,
                warmUpJobCache.orderRepository.getString(Strings.productLines))
        }
        if (requests.refreshEnabled) {
            val deferred = warmUpJobCache.launchRefreshJob(scope, jobOrgNum, orderId)
            start += AsyncData(
                deferred,
                warmUpJobCache
                    .orderRepository
                    .getString(Strings.refresh))
        }
        if (requests.measurementTicketEnabled) {
            val deferred = warmUpJobCache.launchCleanupJob(
                scope, jobOrgNum, orderNum.toString()
            )
            start += AsyncData(
                deferred,
                warmUpJobCache.orderRepository.getString(Strings.measurementTicket))
        }
        if (requests.wreckAndDowngradeEnabled) {
            val deferred = warmUpJobCache.launchDelayedJob(scope, jobOrgNum, orderNum)
            start += AsyncData(
                deferred,
                warmUpJobCache.orderRepository.getString(Strings.wreckAndDowngrade))
        }
        if (requests.mapEnabled) {
            val deferred = warmUpJobCache.launchValidationJob(scope, jobOrgNum, orderId)
            start += AsyncData(
                deferred,
                warmUpJobCache.orderRepository.getString(Strings.map))
        }

        // Collect fails
        val fails = if (start.isEmpty()) ""
        else start.mapNotNull { if (it.deferred.await()) null else it.type }.joinToString()

        // The log and the return value carry the same text, e.g. "Fails: A, B" when the jobs
        // labelled A and B returned false.
        Logger.log(warmUpJobCache.tag, "Warm up cache result. Fails: $fails")
        return fails
    }
}
