/*
 * Keeps a local job table and a remote client in step, so the app can watch, store and change
 * field jobs. Reads are SQLDelight queries turned into flows on the IO dispatcher, and most writes
 * run on IO through withContext. On construction a coroutine in the app scope collects the
 * current-job flow and sends each non-null job to the client. Produced and forwarded flags are
 * written locally first, then sent remotely, and are flipped back locally if either step throws.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.cash.sqldelight.db.QueryResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import no.callelor.common.Logger
import no.callelor.feltlogger.core.AttachmentQueries
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.core.JobQueries
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.adapters.model.HarvestRoleResolver
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.files.AttachmentFileStore
import no.callelor.feltlogger.datasources.files.toJobMinimal
import no.callelor.feltlogger.datasources.gateway.SkogdataClient
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeService
import no.callelor.feltlogger.datasources.skogdata.search.SkogDataOrderDataSource
import no.callelor.util.msg

class SkogdataJobSource2(
    private val repository: JobQueries,
    internal val cache: AttachmentQueries,
    internal val fileStore: AttachmentFileStore,
    internal val goClient: SkogdataClient,
    private val producedSource: SkogDataOrderDataSource,
    private val reportVolumeService: ReportVolumeService,
    private val jobScheduler: AppScope,
) {
    internal val logTag = "JobDataSource"
    /**
     * Internal aliases expose the private constructor properties under other names; they return
     * the same instances.
     */
    internal val jobRepository: JobQueries get() = repository
    internal val orderApi: SkogDataOrderDataSource get() = producedSource

    /**
     * Emits the current job row, or null when the query finds none; distinctUntilChanged drops
     * re-runs of the query that yield an equal row.
     */
    val currentJobFlow: Flow<JobDb?> =
        repository
            .getCurrentJob()
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
            .distinctUntilChanged()
    /**
     * The property getter already compiles to getCurrentJobFlow(), so this function needs another
     * JVM name to avoid a signature clash.
     */
    @JvmName("currentJobFlowOf") fun getCurrentJobFlow(): Flow<JobDb?> = currentJobFlow

    init {
        // Keeps the current job on the Go side in step with the local one
        jobScheduler.launch {
            // Null emissions are filtered out, so clearing the current job sends nothing to the
            // client; each new non-null job triggers one setCurrentJob call.
            currentJobFlow
                .filterNotNull()
                .collect { setCurrentJob(it.orgNum, it.orderId) }
        }
        jobScheduler.launch { }
    }

    internal suspend fun setCurrentJob(
        orgNum: String?,
        orderId: String,
    ) {
        // Every Exception is caught and logged rather than rethrown, so one failed call does not
        // end the collector started in init.
        try {
            val goResult = goClient.setCurrentJob(orgNum, orderId)
            Logger.info(logTag, "Set current job. orgNum: $orgNum, orderid: $orderId. Result: $goResult")
        } catch (e: Exception) {
            Logger.error(logTag, "Failed to set current job. orgNum: $orgNum, orderid: $orderId. Error: ${e.msg()}")
        }
    }

    /**
     * Emits null when no role row exists; otherwise the stored role and service type go through
     * HarvestRoleResolver, and equal consecutive results are dropped.
     */
    fun watchJobNumber(
        orderId: String,
        orgNum: String,
    ): Flow<HarvestRole?> =
        repository
            .getJobRole(orgNum, orderId)
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
            .map { role -> role?.let { HarvestRoleResolver.resolve(it.role, it.serviceType) } }
            .distinctUntilChanged()

    /**
     * A null orgNum is replaced by the fixed key "noOrgNum" before querying.
     */
    fun watchJobs(orgNum: String?): Flow<List<JobDb>> =
        repository.getJobsByOrgNum(orgNum ?: "noOrgNum").asFlow().mapToList(Dispatchers.IO)

    fun watchJobOrderId(
        orderId: String,
        orgNum: String,
    ): Flow<String?> =
        repository.getOrderIdsByOrgNumAndOrderId(orgNum, orderId).asFlow().mapToOneOrNull(Dispatchers.IO)

    fun watchActiveJob(
        orderId: String,
        orgNum: String,
    ): Flow<JobDb?> =
        repository.getJobByOrgNumAndOrderId(orgNum, orderId).asFlow().mapToOneOrNull(Dispatchers.IO)

    suspend fun deleteActiveJob(
        orderId: String,
        orgNum: String,
    ) {
        withContext(Dispatchers.IO) {
            // executeAsOne throws when no row matches, so a missing job fails here before anything
            // is deleted; the row is read first because its fields are needed after the local
            // delete.
            val goJob = repository.getJobByOrgNumAndOrderId(orgNum, orderId).executeAsOne()

            Logger.info(logTag, "Deleting active job  orderId: $orderId, orderNum: ${goJob.orderNum} ")

            // Local removal (row, cached attachments, job folder) happens before the remote calls,
            // so if removeOrder or deleteReports throws, the local data is already gone.
            repository.deleteByOrgNumAndOrderId(orgNum, orderId)
            cache.deleteByOrder(orgNum, orderId)
            fileStore.deleteJobFolder(goJob.toJobMinimal())

            Logger.info(logTag, "Delete active job GO")
            goClient.removeOrder(orderId, goJob.orgNum)
            reportVolumeService.deleteReports(goJob.orgNum, goJob.orderId)

            Logger.info(logTag, "Delete active job FINISHED")
        }
    }

    suspend fun getActiveJob(
        orderId: String,
        orgNum: String,
    ): JobDb =
        withContext(Dispatchers.IO) {
            // Throws rather than returning null when the job does not exist.
            repository.getJobByOrgNumAndOrderId(orgNum, orderId).executeAsOne()
        }

    /**
     * The number of assignments (jobs) stored for the organisation; the login reports it after
     * the jobs are refreshed.
     */
    suspend fun collectAssignments(orgNum: String): QueryResult<Long> =
        withContext(Dispatchers.IO) {
            // Counts by loading every matching row; for example three stored jobs give
            // QueryResult.Value(3).
            QueryResult.Value(repository.getJobsByOrgNum(orgNum).executeAsList().size.toLong())
        }

    suspend fun clearActiveJob(orgNum: String?) {
        withContext(Dispatchers.IO) {
            repository.deleteActiveJob(orgNum)
        }
    }

    suspend fun saveJob(job: JobDb): QueryResult<Long> =
        withContext(Dispatchers.IO) {
            repository.insertJob(job)
        }

    suspend fun updateJob(
        job: JobDb,
    ): QueryResult<Long> =
        withContext(Dispatchers.IO) {
            // Arguments are positional and must follow the query's parameter order, with orgNum
            // and orderId last as the row key.
            repository.updateJob(job.message, job.allForwarded, job.allProduced, job.serviceType, job.ownerShipMark,
                job.serviceOrderId, job.orderNum, job.connectedTradeOrderNum, job.originalSupplierName, job.orgNum, job.orderId)
        }

    suspend fun setProduced(
        orgNum: String,
        orderId: String,
        produced: Boolean,
    ) {
        // Runs on the caller's dispatcher, not IO. Example: produced = true and the client throws,
        // so the local flag is set to false and the exception is rethrown.
        try {
            Logger.info(logTag, "Set produced $produced")
            repository.updateAllProduced(produced, orgNum, orderId)
            goClient.setEverythingProduced(orgNum, orderId, produced)
        } catch (e: Exception) {
            // Revert the local flag when Go could not be updated
            Logger.info(logTag, "All produced failed")
            repository.updateAllProduced(!produced, orgNum, orderId)
            throw e
        }
    }

    suspend fun setForwarded(
        orgNum: String,
        orderId: String,
        forwarded: Boolean,
    ) {
        // Same pattern as setProduced: local write, remote call, then on any exception the local
        // flag is set to the opposite value and the exception propagates.
        try {
            Logger.info(logTag, "Set forwarded $forwarded")
            repository.updateAllForwarded(forwarded, orgNum, orderId)
            goClient.setEverythingDeliveredToRoad(orgNum, orderId, forwarded)
        } catch (e: Exception) {
            // Revert the local flag when Go could not be updated
            Logger.info(logTag, "All forwarded failed")
            repository.updateAllForwarded(!forwarded, orgNum, orderId)
            throw e
        }
    }

    suspend fun saveJobResult(
        orderId: String,
        orgNum: String,
        jobResultData: HarvestRole,
    ) {
        withContext(Dispatchers.IO) {
            // Only Harvester and Forwarder are stored; every other role clears the stored role to
            // NotSet.
            when (jobResultData) {
                HarvestRole.Harvester,
                HarvestRole.Forwarder,
                -> repository.updateRole(jobResultData, orgNum, orderId)
                else -> repository.updateRole(HarvestRole.NotSet, orgNum, orderId)
            }
        }
    }

    suspend fun setActiveJob(
        orderId: String,
        orgNum: String,
    ) {
        withContext(Dispatchers.IO) {
            repository.setActiveJob(orgNum, orderId)
        }
    }

    suspend fun loadSettings() =
        withContext(Dispatchers.IO) {
        }

    suspend fun saveSettings() =
        withContext(Dispatchers.IO) {
        }
}
