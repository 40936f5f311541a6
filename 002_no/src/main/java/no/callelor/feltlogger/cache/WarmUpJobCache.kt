package no.callelor.feltlogger.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import no.callelor.common.Logger
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import no.callelor.feltlogger.datasources.gateway.SkogdataClient
import no.callelor.feltlogger.datasources.map.fetch.DownloadMapDataSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.datasources.skogdata.order.OrderDataSource
import no.callelor.feltlogger.datasources.skogdata.table.TableDataSource
import no.callelor.feltlogger.datasources.skogdata.tickets.TreeDataSource
import no.callelor.feltlogger.datasources.skogdata.wreck.WreckDataFetcher
import no.callelor.feltlogger.attachment.AttachmentSync
import no.callelor.feltlogger.tracker.WorkerTriggerImpl

/**
 * Prefetches all data for an order so it is cached before use.
 */
class WarmUpJobCache(
    private val jobRepository: SkogdataJobSource2,
    private val forestDataSource: OrderDataSource,
    private val forestDataRepository: TableDataSource,
    private val skogdataCache: AttachmentSync,
    private val goCache: SkogdataClient,
    private val forestDataCache: TreeDataSource,
    private val forestDataProvider: WreckDataFetcher,
    private val cacheRepository: CacheRepository,
    private val orderRepository: DataSource,
    private val preferenceStore: WorkerTriggerImpl,
    private val mapTileCache: DownloadMapDataSource
) {
    private val tag = "WarmUpJobCache"
    /**
     * Only enqueues a warm-up through the worker trigger; nothing is fetched here.
     */
    fun storePreference(orderId: String, clientOrgNr: String) {
        preferenceStore.enqueueWarmUp(clientOrgNr, orderId)
    }

    suspend fun warmUpMobileGoCache(orderId: String, clientOrgNr: String) {
        Logger.info(tag, "Start: Warm up mobile go cache. orderId: $orderId, clientOrgNr: $clientOrgNr")
        // Any result other than true, including false or null, counts as a failure and is only
        // logged.
        when (goCache.getPickupLocations(orderId, clientOrgNr)) {
            true -> {
                Logger.info(tag, "Success: Warm up mobile go cache")
            }

            else -> {
                Logger.warn(tag, "Failed: Warm up mobile go cache")
            }
        }
    }

    /**
     * Returns the failed task types joined with ", ", or an empty string when every task
     * succeeded.
     */
    suspend fun warmUpJobCache(orderId: String, clientOrgNr: String): String =
        withContext(Dispatchers.IO) {
            // The job id and map version are fetched first because the order and map tasks need
            // them; an exception here aborts the whole warm-up.
            val jobId = jobRepository.getJobId(orderId, clientOrgNr)
            val mapVersion = cacheRepository.getMapVersion(orderId)
            // Each entry starts its async task right away, so all six run concurrently on the IO
            // dispatcher.
            val tasks = listOf(
                AsyncData(warmUpOrder(orderId, clientOrgNr, jobId), "order"),
                AsyncData(warmUpTables(orderId, clientOrgNr), "tables"),
                AsyncData(warmUpAttachments(orderId, clientOrgNr), "attachments"),
                AsyncData(warmUpTrees(orderId, clientOrgNr), "trees"),
                AsyncData(warmUpMapTiles(orderId, mapVersion), "map"),
                AsyncData(warmUpWrecks(orderId, clientOrgNr), "wrecks"),
            )
            // Types of the warm-up tasks that did not succeed
            val failed = tasks.filterNot { it.deferred.await() }.map { it.type }
            // Waiting on every deferred in list order still lets all tasks finish before this log
            // line.
            Logger.info(tag, "Warm up job cache done. orderId: $orderId, failed: $failed")
            failed.joinToString()
        }

    private fun CoroutineScope.warmUpOrder(
        orderId: String,
        clientOrgNr: String,
        jobId: String,
    ): Deferred<Boolean> =
        async {
            // runCatching turns any exception into false, so one failed task does not cancel the
            // others.
            runCatching { forestDataSource.fetchOrder(orderId, clientOrgNr, jobId) }.isSuccess
        }

    private fun CoroutineScope.warmUpTables(
        orderId: String,
        clientOrgNr: String,
    ): Deferred<Boolean> =
        async {
            runCatching { forestDataRepository.fetchTables(orderId, clientOrgNr) }.isSuccess
        }

    private fun CoroutineScope.warmUpAttachments(
        orderId: String,
        clientOrgNr: String,
    ): Deferred<Boolean> =
        async {
            runCatching { skogdataCache.syncAttachments(orderId, clientOrgNr) }.isSuccess
        }

    private fun CoroutineScope.warmUpTrees(
        orderId: String,
        clientOrgNr: String,
    ): Deferred<Boolean> =
        async {
            runCatching { forestDataCache.fetchTrees(orderId, clientOrgNr) }.isSuccess
        }

    private fun CoroutineScope.warmUpMapTiles(orderId: String, mapVersion: Long): Deferred<Boolean> =
        async {
            runCatching { mapTileCache.downloadMap(orderId, mapVersion) }.isSuccess
        }

    private fun CoroutineScope.warmUpWrecks(
        orderId: String,
        clientOrgNr: String,
    ): Deferred<Boolean> =
        async {
            runCatching { forestDataProvider.fetchWrecks(orderId, clientOrgNr) }.isSuccess
        }
}
