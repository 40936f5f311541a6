/*
 * Fills local caches for an order so that its data is ready ahead of use. warmUpJobCache looks up
 * the active job on the IO dispatcher, then starts six cache loads at the same time. Each load
 * turns a failure into false instead of an exception, and the method reports the failed loads by
 * label. The launch functions each start one warm-up object in a caller's scope and hand back its
 * Deferred result, and resolveJobId runs a CacheWarmUp built from this instance. storePreference
 * only enqueues a warm-up through the worker trigger and does no loading itself.
 */
package no.callelor.feltlogger.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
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

class WarmUpJobCache(
    internal val jobRepository: SkogdataJobSource2,
    internal val forestDataSource: OrderDataSource,
    internal val forestDataRepository: TableDataSource,
    internal val skogdataCache: AttachmentSync,
    private val goCache: SkogdataClient,
    internal val forestDataCache: TreeDataSource,
    internal val forestDataProvider: WreckDataFetcher,
    internal val cacheRepository: CacheRepository,
    internal val orderRepository: DataSource,
    private val preferenceStore: WorkerTriggerImpl,
    internal val mapTileCache: DownloadMapDataSource
) {
    internal val tag = "WarmUpJobCache"
    internal val TAG: String get() = tag
    /**
     * The argument order flips here: enqueueWarmUp takes the order id first and the org number
     * second.
     */
    fun storePreference(clientOrgNr: String, orderId: String) {
        preferenceStore.enqueueWarmUp(orderId, clientOrgNr)
    }

    /**
     * The warm-up the worker runs for a job the user has added: the job is looked up, then the
     * caches of the features its client has switched on are filled at the same time. Returns the
     * labels of the caches that failed, joined with ", ", or an empty string.
     */
    suspend fun resolveJobId(clientOrgNr: String, orderId: String): String = coroutineScope {
        // The CacheWarmUp is invoked with the coroutineScope's own scope, so resolveJobId returns
        // only after every coroutine started in that scope has finished.
        CacheWarmUp(this@WarmUpJobCache, orderId, clientOrgNr)(this)
    }

    /**
     * Each launch function starts its coroutine in the given scope and returns at once; the caller
     * awaits the Deferred, and the warm-up object gets this instance so it can reach the shared
     * data sources.
     */
    internal fun launchSyncJob(scope: CoroutineScope, orgNum: String, orderId: String, orderNum: String): Deferred<Boolean> =
        scope.async { WarmUpKeyFiguresCache(this@WarmUpJobCache, orgNum, orderId, orderNum).warmUp() }

    internal fun launchPrefetchJob(scope: CoroutineScope, orgNum: String, orderId: String): Deferred<Boolean> =
        scope.async { WarmUpProductLinesCache(this@WarmUpJobCache, orgNum, orderId).warmUp() }

    internal fun launchRefreshJob(scope: CoroutineScope, orgNum: String, orderId: String): Deferred<Boolean> =
        scope.async { WarmUpAttachmentsCache(this@WarmUpJobCache, orgNum, orderId).warmUp() }

    internal fun launchCleanupJob(scope: CoroutineScope, orgNum: String, orderNumber: String): Deferred<Boolean> =
        scope.async { WarmUpKeyMeasurementTicketCache(this@WarmUpJobCache, orgNum, orderNumber).warmUp() }

    /**
     * Unlike its siblings, this launch function takes the order number as a Long.
     */
    internal fun launchDelayedJob(scope: CoroutineScope, orgNum: String, orderNumber: Long): Deferred<Boolean> =
        scope.async { WarmUpKeyWreckDowngradeCache(this@WarmUpJobCache, orgNum, orderNumber).warmUp() }

    internal fun launchValidationJob(scope: CoroutineScope, orgNum: String, orderId: String): Deferred<Boolean> =
        scope.async { WarmUpGoOfflineCache(this@WarmUpJobCache, orgNum, orderId).warmUp() }

    suspend fun warmUpMobileGoCache(orderId: String, orgNum: String) {
        Logger.info(tag, "Start: Warm up mobile go cache. orderId: $orderId, clientOrgNr: $orgNum")
        // Any exception from fetching pickup locations is caught and only logged as a warning, so
        // a fetch error never fails this method.
        when (runCatching { goCache.getPickupLocations(orgNum, orderId) }.isSuccess) {
            true -> {
                Logger.info(tag, "Success: Warm up mobile go cache")
            }

            else -> {
                Logger.warn(tag, "Failed: Warm up mobile go cache")
            }
        }
    }

    suspend fun warmUpJobCache(orderId: String, clientOrgNr: String): String =
        withContext(Dispatchers.IO) {
            val jobId = jobRepository.getActiveJob(orderId, clientOrgNr).orderNum.toString()
            // All six async blocks are started while this list is built and run concurrently;
            // awaiting them in list order only delays reading the results, not the work.
            val tasks = listOf(
                AsyncData(warmUpOrder(orderId, clientOrgNr, jobId), "order"),
                AsyncData(warmUpTables(orderId, clientOrgNr), "tables"),
                AsyncData(warmUpAttachments(orderId, clientOrgNr), "attachments"),
                AsyncData(warmUpTrees(orderId, clientOrgNr), "trees"),
                AsyncData(warmUpMapTiles(orderId, clientOrgNr), "map"),
                AsyncData(warmUpWrecks(orderId, clientOrgNr), "wrecks"),
            )
            // Types of the warm-up tasks that did not succeed
            val failed = tasks.filterNot { it.deferred.await() }.map { it.type }
            Logger.info(tag, "Warm up job cache done. orderId: $orderId, failed: $failed")
            // joinToString uses ", " by default: if tables and map fail the result is "tables,
            // map", and if all succeed it is an empty string.
            failed.joinToString()
        }

    /**
     * Declared on CoroutineScope so each async is a child of the withContext block, which does not
     * return until all of them complete; runCatching keeps one failing load from cancelling the
     * others.
     */
    private fun CoroutineScope.warmUpOrder(
        orderId: String,
        clientOrgNr: String,
        jobId: String,
    ): Deferred<Boolean> =
        async {
            // jobId is the active job's order number as text, passed along with the org number and
            // order id.
            runCatching { forestDataSource.sendOrder(clientOrgNr, orderId, jobId) }.isSuccess
        }

    private fun CoroutineScope.warmUpTables(
        orderId: String,
        clientOrgNr: String,
    ): Deferred<Boolean> =
        async {
            runCatching { forestDataRepository.syncTableData(clientOrgNr, orderId) }.isSuccess
        }

    private fun CoroutineScope.warmUpAttachments(
        orderId: String,
        clientOrgNr: String,
    ): Deferred<Boolean> =
        async {
            runCatching { skogdataCache.syncFromServer(clientOrgNr, orderId) }.isSuccess
        }

    private fun CoroutineScope.warmUpTrees(
        orderId: String,
        clientOrgNr: String,
    ): Deferred<Boolean> =
        async {
            runCatching { forestDataCache.loadTree(clientOrgNr, orderId, false) }.isSuccess
        }

    private fun CoroutineScope.warmUpMapTiles(orderId: String, clientOrgNr: String): Deferred<Boolean> =
        async {
            runCatching { mapTileCache.downloadMap(clientOrgNr, orderId) }.isSuccess
        }

    private fun CoroutineScope.warmUpWrecks(
        orderId: String,
        clientOrgNr: String,
    ): Deferred<Boolean> =
        async {
            runCatching { forestDataProvider.fetchWreckAndDowngrade(clientOrgNr, orderId) }.isSuccess
        }
}
