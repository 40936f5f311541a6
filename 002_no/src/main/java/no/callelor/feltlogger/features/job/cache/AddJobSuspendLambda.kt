/*
 * Adds a picked job to local storage and opens it. It emits AddingState, finds the client by org
 * number and warms the cache for the order. It builds a JobDb with a HarvestRole that depends on
 * the machine role, saves that job and makes it active. It then stores the preference and
 * credentials, sends JobMenu and emits UserJobsState. An exception from any step is logged and
 * emitted as FailedState instead, and the steps after it are skipped.
 */
package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.first
import no.callelor.common.Logger
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.forwardStateConverter
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.features.destination.JobMenu
import no.callelor.feltlogger.features.job.model.AddJob
import no.callelor.library.machine.MachineRole

internal suspend fun PickJobRepository.addJob(intent: AddJob) {
    // Emitted before the suspending calls, so observers see that the add is in progress.
    searchState.emit(AddingState)
    val orderId = intent.orderId
    try {
        Logger.info(tag, "Start adding job ${intent.orgNum} $orderId")
        val client = organizations.findClient(intent.orgNum)
        store.warmUpMobileGoCache(orderId = orderId, orgNum = client.orgNum)
        // first() reads the current role once instead of following later changes.
        val machineRole = settings.observeRole().first()
        val forwardState = forwardStateConverter.decode(intent.serviceItemNum.toLong())
        // The machine role only matters for jobs that are both produced and forwarded
        val harvestRole = if (forwardState == DeviationStatus.ProducedAndForwarded) {
            when (machineRole) {
                MachineRole.NotSet -> HarvestRole.NotSet
                MachineRole.Harvester -> HarvestRole.Harvester
                MachineRole.Forwarder -> HarvestRole.Forwarder
            }
        } else {
            HarvestRole.NotSet
        }
        // The arguments are positional, so their order must follow JobDb's constructor. A null
        // message is stored as an empty string, and the add time is stored as the timestamp.
        val job = JobDb(
            orderId,
            client.orgNum,
            client.name,
            intent.orderNum,
            intent.originalSupplierName,
            intent.connectedTradeOrderNum,
            intent.serviceOrderId,
            intent.ownershipMark,
            intent.message ?: "",
            System.currentTimeMillis(),
            harvestRole,
            forwardStateConverter.decode(intent.serviceItemNum.toLong()),
            intent.everythingDeliveredToRoad,
            intent.everythingProduced,
            false
        )
        // The added job is stored, then made the current one, so the job menu opens on it.
        skogJobs.saveJob(job)
        skogJobs.setActiveJob(job.orderId, job.orgNum)
        Logger.info(tag, "Add job success ${intent.orgNum} $orderId")
        store.storePreference(job.orgNum, job.orderId)
        saveCredentials(intent.orderId, intent.orgNum)
        // Navigation is sent only after the job and its credentials are stored.
        sink.send(JobMenu)
        searchState.emit(UserJobsState)
    } catch (e: Exception) {
        Logger.error(tag, "Failed to add job ${intent.orgNum} $orderId", e)
        searchState.emit(FailedState(e))
    }
}
