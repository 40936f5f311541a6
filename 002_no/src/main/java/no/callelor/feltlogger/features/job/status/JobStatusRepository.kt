/*
 * Combines a job's stored row, attachments, work orders, report flags and order status into one
 * stream of JobStatus values. For a supported organisation, each distinct active job row starts a
 * watch on attachment file names, and those names drive a work-order flow. Each work-order
 * emission restarts a combine of report flags and order status, and resolveStatus turns each
 * combined pair into a status. Collectors see Loading first, and any failure is logged and ends
 * the stream with Unknown.
 */
package no.callelor.feltlogger.features.job.status

import no.callelor.common.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import no.callelor.common.OrderStatusResponse
import no.callelor.common.ProductionFlags
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.report.ReportDataSource
import no.callelor.feltlogger.datasources.skogdata.job.OrderStatusSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.datasources.skogdata.job.WorkOrderSigner
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileCheck
import no.callelor.feltlogger.deviation.SkogDataAttachmentRepository

class JobStatusRepository(
    private val api: SkogDataAttachmentRepository,
    private val skogdataJobs: WorkOrderSigner,
    private val orderJobs: ReportDataSource,
    private val skogdataJobSource: SkogdataJobSource2,
    private val productionSource: OrderStatusSource,
    private val formValidator: FormEngine2
) {
    /**
     * Log tag used when the status flow fails.
     */
    internal val repositoryName = "JobStatusRepository"

    /**
     * Each transformLatest cancels its running inner flow when a newer upstream value arrives, so
     * a changed row or work-order set replaces the old combine.
     */
    fun observeStatus(orgNum: String, orderId: String): Flow<JobStatus> {
        // An unsupported organisation gets a single Unknown and then completion, without the
        // leading Loading.
        return if (!formValidator.isSupported(orgNum)) {
            flowOf(JobStatus.Unknown)
        } else {
            // Null rows are dropped, so while there is no active job, collectors stay on Loading.
            // Data class equality keeps an identical re-emitted row from restarting the inner
            // flows.
            JobDbSlimFlow(skogdataJobSource.watchActiveJob(orderId, orgNum)).filterNotNull().distinctUntilChanged()
                .transformLatest { jobSlim ->
                    emitAll(
                        observeOrderIds(orgNum, orderId)
                            .transformLatest {
                                emitAll(observeJobState(orgNum, orderId, jobSlim))
                            })
                }
                .onStart { emit(JobStatus.Loading) }
                .catch {
                    Logger.error(repositoryName, "Failed to observe job status", it)
                    emit(JobStatus.Unknown)
                }
        }
    }

    /**
     * File-name lists are compared by element and order. The same names in a new order count as a
     * change and restart the work-order query.
     */
    private fun observeOrderIds(orgNum: String, orderId: String): Flow<FileCheck> {
        return StringListFlow(api.observeAttachments(orgNum, orderId))
            .distinctUntilChanged()
            .transformLatest { ids ->
                emitAll(skogdataJobs.observeWorkOrders(orgNum, orderId, ids))
            }
    }

    internal fun observeJobState(
        orgNum: String, orderId: String, jobSlim: JobDbSlim,
    ): Flow<JobStatus> {
        // combine emits nothing until both sources have emitted once. After that, a value from
        // either side is paired with the other side's latest value.
        return combine(
            orderJobs.observeReport(orgNum, orderId),
            productionSource.observeOrderStatus(orgNum, orderId)
        ) { result, orderStatus: OrderStatusResponse? -> resolveStatus(jobSlim, result, orderStatus) }
    }

    /** The state of a job from its row, its report flags and its order status; no job row yet is Loading. */
    internal fun resolveStatus(jobSlim: JobDbSlim?, result: Result2<out ProductionFlags>, orderStatus: OrderStatusResponse?): JobStatus {
            if (jobSlim == null) return JobStatus.Loading
            // An error or loading report result decides the status before the flags or the order
            // status are read.
            return when (result) {
                is ErrorResult -> JobStatus.Error
                LoadingResult -> JobStatus.Loading
                is SuccessResult -> {
                    val flags: ProductionFlags = result.value

                    when (jobSlim.serviceType) {
                        // Signed production outranks the row flag. With a null order status and
                        // allProduced true, the result is ProductionDone.
                        DeviationStatus.Produced -> when {
                            orderStatus?.productionSigned == true -> JobStatus.Done
                            jobSlim.allProduced -> JobStatus.ProductionDone
                            else -> JobStatus.ProductionOngoing
                        }

                        DeviationStatus.Forwarded -> when {
                            orderStatus?.forwardSigned == true -> JobStatus.Done
                            flags.noForwarding -> JobStatus.NoForwarding
                            jobSlim.allForwarded -> JobStatus.ForwardDone
                            else -> JobStatus.ForwardOngoing
                        }

                        // Checks run top to bottom and the first match wins, so noProduction
                        // outranks even a fully signed order. A Harvester with both flags true,
                        // production signed and forwarding unsigned matches nothing and gets
                        // Unknown.
                        DeviationStatus.ProducedAndForwarded -> when {
                            flags.noProduction -> JobStatus.NoProduction

                            // Harvester-only producing
                            jobSlim.role == HarvestRole.Harvester && jobSlim.allProduced.not() && jobSlim.allForwarded.not()
                            -> JobStatus.ProductionOngoing

                            // A null order status never equals false, so with no status a
                            // Harvester skips this check.
                            jobSlim.role == HarvestRole.Harvester && orderStatus?.productionSigned == false
                            -> JobStatus.WaitForWorkReportSignProduction

                            jobSlim.role == HarvestRole.Harvester && jobSlim.allProduced && jobSlim.allForwarded.not()
                            -> JobStatus.ForwardReady

                            orderStatus?.let { it.productionSigned && it.forwardSigned } == true
                            -> JobStatus.Done

                            jobSlim.role == HarvestRole.Forwarder && orderStatus?.workOrderSigned == false
                            -> JobStatus.WaitForWorkOrderSign

                            flags.noForwarding -> JobStatus.NoForwarding


                            jobSlim.role == HarvestRole.Forwarder && jobSlim.allForwarded.not()
                            -> JobStatus.ForwardOngoing

                            // For example, a Forwarder with allForwarded true, work order signed,
                            // production signed and forwarding unsigned misses every earlier check
                            // and lands here.
                            jobSlim.role == HarvestRole.Forwarder && orderStatus?.forwardSigned == false
                            -> JobStatus.WaitForWorkReportSignForward

                            else -> JobStatus.Unknown
                        }

                        else -> JobStatus.Unknown
                    }
                }
            }
        }
}
