/*
 * Runs the work order signing screen: results follows the current job, loading follows the common
 * data source, and handleIntent carries out the user's actions. A sign action, as harvester or
 * forwarder, puts state into Loading and calls the signer with the matching role. It then returns
 * state to Ongoing. On success it also reports volume, refreshes order status and resets the
 * session; on failure it shows a message instead. The loading lambdas are handed this repository,
 * which exposes state, the signer and internal helpers for them.
 */
package no.callelor.feltlogger.features.job.signing

import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileCheck
import no.callelor.common.Logger
import no.callelor.common.model.ModelResult
import no.callelor.common.model.toast.ToastService
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.deviation.SkogDataAttachmentRepository
import no.callelor.feltlogger.attachment.AttachmentSync
import no.callelor.feltlogger.datasources.go.dtos.ForwarderRole
import no.callelor.feltlogger.datasources.go.dtos.HarvesterRole
import no.callelor.feltlogger.datasources.skogdata.job.OrderStatusSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.datasources.skogdata.job.WorkOrderSigner
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeService
import no.callelor.feltlogger.features.job.action3.JobAction
import no.callelor.feltlogger.features.job.action3.NavigateToAction
import no.callelor.feltlogger.features.job.action3.SignActionResolver
import no.callelor.feltlogger.features.job.action3.SignAsForwarderAction
import no.callelor.feltlogger.features.job.action3.SignAsHarvesterAction
import no.callelor.feltlogger.features.job.action3.SignResult
import no.callelor.library.feature.common.datasource.CommonDataSource

class SignWorkOrderRepository(
    internal val signer: SignActionResolver,
    internal val signingService: WorkOrderSigner,
    private val orderSource: SkogdataJobSource2,
    private val syncJob: OrderStatusSource,
    private val resultHandler: AuthSession,
    private val messenger: ToastService,
    private val volumeReporter: ReportVolumeService,
    private val orderRepository: SkogDataAttachmentRepository,
    private val localStore: AttachmentSync,
    private val dataSource: CommonDataSource,
    internal val userSession: DataSourceRegistry
) {

    /**
     * Tag for every Logger call made here.
     */
    internal val tag = "SignWorkOrderRepository"

    /**
     * Starts as Ongoing. handleIntent sets it to Loading only around a sign call and sets it back
     * to Ongoing once that call returns, whatever the outcome.
     */
    internal val state =
            MutableStateFlow<SignWorkOrderState>(SignWorkOrderState.Ongoing)

    /**
     * True while the frame around the screens is visible, so the work order's preview is drawn;
     * while it is hidden the preview is left out.
     */
    val loading: Flow<Boolean> = BooleanFlow(dataSource.observe())

    /**
     * Switching to a different current job cancels the previous order observation. Without a
     * current job an error state is emitted (JobLoadLambda).
     */
    val results: Flow<ModelResult<SignResult>> = JobFlow(orderSource.currentJobFlow)
            .transformLatest(JobLoadLambda(this))
            .flowOn(ag.a())
            .catch(WorkOrderErrorLambda(this))


    /**
     * Each call suspends through the state emits and the signing request, so the actions are
     * handled in call order within one caller.
     */
    suspend fun handleIntent(intent: JobAction): Unit {
        Logger.debug(tag, "Intent: $intent")
        when (intent) {
            is SignAsHarvesterAction -> {
                // When signing is switched off for the admin, only a toast with the fetchLastOrder
                // text appears. State is not touched and nothing is sent.
                if (intent.isWorkOrderDisabledForAdmin) {
                    messenger.showToast(signer.fetchLastOrder())
                    return
                }
                // Loading is emitted before the suspending sign call, so it stays in effect for
                // the whole request.
                state.emit(SignWorkOrderState.Loading)
                val success = signingService.signWorkOrder(intent.orgNum, intent.orderID, intent.filename,
                        HarvesterRole)
                // On a failed signing, nothing is reported or refreshed. State just goes back to
                // Ongoing and the fetchOrderSettings text is shown.
                if (!success) {
                    state.emit(SignWorkOrderState.Ongoing)
                    messenger.showMessage(signer.fetchOrderSettings())
                } else {
                    // On success, volume is reported first, then state is reset. Refresh and the
                    // session reset come last.
                    volumeReporter.report(intent.orgNum, intent.orderID)
                    state.emit(SignWorkOrderState.Ongoing)
                    syncJob.refresh()
                    resultHandler.reset()
                }
            }

            is SignAsForwarderAction -> {
                // Same steps as the harvester branch; only the role handed to signWorkOrder
                // differs.
                if (intent.isWorkOrderDisabledForAdmin) {
                    messenger.showToast(signer.fetchLastOrder())
                    return
                }
                state.emit(SignWorkOrderState.Loading)
                val success = signingService.signWorkOrder(intent.orgNum, intent.orderID, intent.filename,
                        ForwarderRole)
                if (!success) {
                    state.emit(SignWorkOrderState.Ongoing)
                    messenger.showMessage(signer.fetchOrderSettings())
                } else {
                    volumeReporter.report(intent.orgNum, intent.orderID)
                    state.emit(SignWorkOrderState.Ongoing)
                    syncJob.refresh()
                    resultHandler.reset()
                }
            }
            is NavigateToAction -> resultHandler.post(intent.destination)
        }
    }

    /**
     * The order's work order check, again each time the order's attachment names change: the
     * signer looks for the work order among them (WorkOrderLoadLambda).
     */
    internal fun observeOrders(orgNum: String, orderId: String): Flow<FileCheck> =
        MappedOrderFlow(orderRepository.observeAttachments(orgNum, orderId))
            .distinctUntilChanged()
            .transformLatest(WorkOrderLoadLambda(this, orgNum, orderId))

    /** Whether the organisation has work order signing switched off (the admin setting). */
    internal fun observeOrderSettings(orgNum: String): Flow<Boolean> = signingService.observeOrgExists(orgNum)

    /** The screen's title; the same text for every organisation. */
    internal suspend fun loadFormData(orgNum: String): String = signer.loadFormData()

    /** Fetches the order's attachments from the server, so the work order file is at hand. */
    internal suspend fun requestSyncJob(orgNum: String, orderId: String) {
        // Suspends until the sync returns; nothing is emitted here, so updates reach callers only
        // through the observing flows.
        localStore.syncFromServer(orgNum, orderId)
    }

}
