/*
 * Loads the work orders for an org and order, turns them into a file check over the given file
 * names, and signs instructions through the work order service. Each signing call bumps a shared
 * counter. Every running observeWorkOrders flow takes that bump as a trigger to fetch and check
 * again, so screens refresh after a signature without being told. Callback events whose text
 * equals the org number trigger the same reload.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import no.callelor.common.Logger
import no.callelor.feltlogger.core.JobQueries
import no.callelor.feltlogger.datasources.files.JobFileLocationService
import no.callelor.feltlogger.datasources.gateway.WorkOrderService
import no.callelor.feltlogger.datasources.go.dtos.IdentifiedRole
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileCheck
import no.callelor.feltlogger.datasources.skogdata.job.dto.DisabledFileCheck
import no.callelor.feltlogger.datasources.skogdata.files.SkogDataAttachmentDto

class WorkOrderSigner(
    internal val dataSource: WorkOrderService,
    internal val jobFiles: JobFileLocationService,
    private val settings: JobQueries,
    private val client: CallbackFlow
) {
    internal val logTag = "WorkOrderDataSource"

    /**
     * Counts signing calls, whether they succeed or not. It only grows, so each bump is a new
     * StateFlow value that is never conflated away, and it restarts the load in observeWorkOrders.
     */
    private val signCounter = MutableStateFlow(0)

    /**
     * Emits the service's isSignatureDisabled answer for orgNum once, then completes.
     */
    fun observeOrgExists(orgNum: String): Flow<Boolean> = flow {
        emit(dataSource.isSignatureDisabled(orgNum))
    }

    fun observeWorkOrders(orgNum: String, orderId: String, values: List<String>): Flow<FileCheck> =
        flow { emit(orgNum) }
            .flatMapLatest { jobId ->
                // Reload whenever something is signed, and also on matching events when there is an id to watch
                val triggers: Flow<Any> =
                    if (jobId.isNotEmpty()) merge(
                        signCounter,
                        client.flow.map { it.toString() }.filter { it == jobId }
                    ) else signCounter
                // onStart gives an immediate first load. flatMapLatest cancels a fetch that is
                // still running when the next trigger arrives.
                triggers
                    .onStart { emit(Unit) }
                    .flatMapLatest { dataSource.getWorkOrders(orgNum, orderId).orgCheck(dataSource, orgNum, orderId) }
            }
            .mapLatest {
                // mapLatest drops an unfinished file check when a newer order result arrives, so
                // only the latest one is emitted.
                it.fileCheck(jobFiles, values, settings)
            }

    /**
     * The work order check over one order's attachments: the instruction among them and whether it
     * is signed. An order without attachments has no instruction to sign, so its check is off.
     */
    suspend fun calculateProductionSigned(attachments: List<SkogDataAttachmentDto>): FileCheck {
        val order = attachments.firstOrNull() ?: return DisabledFileCheck
        // The first attachment's orgNum and orderId stand for the whole list, and only the first
        // result of the check flow is used.
        return dataSource.getWorkOrders(order.orgNum, order.orderId)
            .orgCheck(dataSource, order.orgNum, order.orderId)
            .first()
            .fileCheck(jobFiles, attachments.map { it.fileName }, settings)
    }

    suspend fun signWorkOrder(orgNum: String, key: String, value: String, role: IdentifiedRole): Boolean {
        val response = dataSource.signInstruction(orgNum, key, value, role.id)
        Logger.log(logTag, "Signing $role work order instruction: $response")
        // Bumped even when signing fails, so observers reload either way.
        signCounter.emit(signCounter.value + 1)
        return response.isSuccessful()
    }

    suspend fun signPrecheck(orgNum: String, key: String, value: String, roleId: String): Boolean {
        val response = dataSource.signFormInstruction(orgNum, key, value, roleId)
        Logger.log(logTag, "Signing precheck instruction ($roleId): $response")
        signCounter.emit(signCounter.value + 1)
        return response.isSuccessful()
    }

}
