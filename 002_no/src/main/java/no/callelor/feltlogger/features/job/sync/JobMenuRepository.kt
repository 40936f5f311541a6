/*
 * Serves the menu of the active job. It turns the active job into organisation and order ids, then
 * combines the job's report, status, settings, orders, optional remaining tasks and a locally held
 * menu state into menu rows. It also carries out the menu's intents. getUpdates rebuilds the whole
 * pipeline whenever updateCount grows, which handleIntent does for Reload and refresh does
 * directly. statusFlow is shared between deleteJob, which writes it, and jobFlow, which combines
 * it into every menu it builds, so a deletion in progress shows in the menu. ConfirmDialog intents
 * pass on through the intents shared flow, and several intents end by showing or hiding the
 * non-native UI through updateUiVisibility.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import no.callelor.common.Logger
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult
import no.callelor.feltlogger.datasources.files.JobFileSource
import no.callelor.feltlogger.datasources.remainingtasks.RemainingTasksDto
import no.callelor.feltlogger.features.job.remainingtasks.ui.RemainingTaskCounter
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feature.map.mapfeatures.model.FeatureRecord
import no.callelor.feature.map.settings.MapSettings
import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import no.callelor.feltlogger.datasources.orgconfig.Features as OrgConfig
import no.callelor.feltlogger.datasources.orgconfig.OrgConfigFetcher
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.map.state.MapStateManager
import no.callelor.feltlogger.datasources.signing.SigningStateResolver
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.datasources.skogdata.job.StateChecker
import no.callelor.feltlogger.datasources.remainingtasks.RemainingTasksDataSource
import no.callelor.feltlogger.attachment.AttachmentSync
import no.callelor.feltlogger.geo.dto.JobIdentifications
import no.callelor.feltlogger.geo.dto.OrderFlows
import no.callelor.feltlogger.geo.dto.logPerformance
import no.callelor.feltlogger.geo.dto.withPerformanceTrace
import no.callelor.feltlogger.features.job.action.AllForwarded
import no.callelor.feltlogger.features.job.action.AllProduced
import no.callelor.feltlogger.features.job.action.ConfirmDialog
import no.callelor.feltlogger.features.job.action.DeleteJob
import no.callelor.feltlogger.features.job.action.DeviationSaver
import no.callelor.feltlogger.features.job.action.DialogClose
import no.callelor.feltlogger.features.job.action.DownloadMap
import no.callelor.feltlogger.features.job.action.Intent
import no.callelor.feltlogger.features.job.action.JobDetail
import no.callelor.feltlogger.features.job.action.NavigateTo
import no.callelor.feltlogger.features.job.action.PickForwarderRole
import no.callelor.feltlogger.features.job.action.PickHarvesterRole
import no.callelor.feltlogger.features.job.action.Reload
import no.callelor.feltlogger.features.job.action.SetMapState
import no.callelor.feltlogger.features.job.action.UploadTrackLog
import no.callelor.feltlogger.features.settings.settings.SettingsRepository as SettingsRepo
import no.callelor.library.events.NotificationService
import no.callelor.library.feature.common.CancellationUtils
import no.callelor.library.feature.common.datasource.CommonDataSource
import no.callelor.library.feature.common.datasource.FeatureDataSource
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibility

/**
 * Collaborators are injected here; the internal ones and the getters below expose some of them,
 * partly under other names, to code elsewhere in the module such as MapFeatureFlowLambda.
 */
class JobMenuRepository(
    internal val deviationSaver: DeviationSaver,
    private val authSession: AuthSession,
    private val notifier: NotificationService,
    internal val skogJobSource: SkogdataJobSource2,
    private val jobSession: AttachmentSync,
    private val jobRecords: CacheRepository,
    private val uploader: SettingsRepository,
    internal val messages: ToastService,
    private val locationSource: SigningStateResolver,
    internal val featureStore: FeatureDataSource,
    private val dataRepository: OrderFlows,
    private val settings: SettingsRepo,
    private val mapRepository: MapStateManager,
    private val uiVisibility: CommonDataSource,
    private val mapLayers: MapSettings,
    private val jobSyncStore: OrgConfigFetcher,
    private val formEngine: FormEngine2,
    private val forwardingStore: RemainingTasksDataSource,
) {
    internal val logTag = "JobMenuRepository"

    /** The job's attachments, which the sync loop fetches from the server. */
    internal val attachmentSync: AttachmentSync get() = jobSession

    /** The organisations' feature config, which the sync loop refreshes. */
    internal val cacheRepository: OrgConfigFetcher get() = jobSyncStore

    /** Shows and hides the toasts of the menu's longer actions. */
    internal val jobActions: ToastService get() = messages

    /** Tells whether the job's organisation has its config (the forms the menu's sign button opens). */
    internal val orgConfigSource: OrgConfigFetcher get() = jobSyncStore

    /** Lists the files of a job that its menu shows. */
    internal fun jobFileSource(): JobFileSource.Companion = JobFileSource
    /**
     * Starts as Ongoing. deleteJob switches it to LoadingDelete while a deletion runs and back to
     * Ongoing afterwards, whether the deletion succeeded or failed. It is typed nullable, and
     * buildMenu reads null as Ongoing.
     */
    private val statusFlow = MutableStateFlow<JobState?>(JobState.Ongoing)
    /**
     * Starts at 0, so getUpdates emits a first menu without any Reload. Each Reload or refresh
     * raises it by one, for example 2 becomes 3; only the change matters, not the number.
     */
    private val updateCount = MutableStateFlow(0)
    /**
     * No replay: a ConfirmDialog emitted while nobody collects is dropped, and emit suspends until
     * every current collector has taken it.
     */
    private val intents = MutableSharedFlow<ConfirmDialog>()

    /**
     * Hands out the mutable flow itself, so callers can both collect the dialogs and emit into it.
     */
    internal fun intents(): MutableSharedFlow<ConfirmDialog> = intents

    /** The job's map feature on the map, which MapFeatureFlowLambda follows. */
    internal val mapFeatureSource: MapSettings get() = mapLayers

    /** The open job's ids, null while no job is open: what the menu and its map feature follow. */
    internal val mapFeatures: Flow<JobIdentifications?> get() = jobDetailFlow()

    /** The organisation's feature switches as the menu reads them, fetched again on each refresh. */
    internal val featureSources = MenuFeatureSources(jobRecords)

    /**
     * distinctUntilChanged stops the map features from being fetched again when the active job
     * emits the same job number and workspace. A null id, meaning no active job, is still passed
     * on to MapFeatureFlowLambda, which emits a null record for it.
     */
    private val mappedData: Flow<FeatureRecord?> = jobDetailFlow()
        .distinctUntilChanged()
        .transformLatest { ids -> with(MapFeatureFlowLambda(this@JobMenuRepository)) { this@transformLatest(ids) } }
        .flowOn(Dispatchers.IO)

    /**
     * mappedData is cold, so each collector runs its own pipeline and its own map feature lookups.
     */
    fun getMapFeatures(): Flow<FeatureRecord?> = mappedData

    /**
     * Each Reload intent bumps updateCount. transformLatest then cancels the running pipeline and
     * rebuilds it from scratch, which forces a fresh collection of every job source. While no job
     * is active the menu shows its loading state; when the active job changes, the previous job's
     * flows are cancelled (collectJobDetail), so stale data from the old job never reaches the UI.
     */
    fun getUpdates(): Flow<ModelResult<JobDetail>> = updateCount
        .transformLatest { count -> collectJobDetail(this, count) }
        .flowOn(Dispatchers.IO)

    /** The menu of one job under its organisation's feature switches (MenuDataInitializer). */
    internal fun menuFlow(ids: JobIdentifications, features: FeatureSource): Flow<ModelResult<JobDetail>> =
        jobFlow(ids, features.config)

    /**
     * Maps the active job to its organisation number and order id, or to null when there is none;
     * each call builds a new flow over currentJobFlow.
     */
    private fun jobDetailFlow(): Flow<JobIdentifications?> = skogJobSource.currentJobFlow
        .map { job -> job?.let { JobIdentifications(it.orgNum, it.orderId) } }

    private fun jobFlow(ids: JobIdentifications, config: OrgConfig): Flow<ModelResult<JobDetail>> {
        // Each source is scoped to this job's ids; the two traced sources log their timing under
        // the given labels.
        val jobData = dataRepository.reportFlow(ids.orgNum, ids.orderId).withPerformanceTrace("JOB_DATA")
        val jobStatus = dataRepository.orderStatusFlow(ids.orgNum, ids.orderId).withPerformanceTrace("JOB_STATUS")
        val appSettings = settings.settingsFlow()
        val orders = dataRepository.orderFlow(ids.orgNum, ids.orderId)
        // Remaining tasks are only loaded when the organisation has them enabled
        val remainingTasks = if (!config.remainingTasks) {
            // flowOf(null) still emits once, which the combine below needs, since combine waits
            // for a first value from every source before it emits anything.
            flowOf(null)
        } else {
            forwardingStore.observeRemainingTasks(ids.orgNum, ids.orderId).map { tasks -> tasks }
        }
        // Remaining tasks and statusFlow are paired first so the outer combine takes five flows; a
        // new value from any of the six sources yields a new JobDetail.
        return combine(
            jobData,
            jobStatus,
            appSettings,
            orders,
            combine(remainingTasks, statusFlow) { tasks, jobState -> tasks to jobState }
        ) { data, status, settingsValue, orderList, (tasks, jobState) ->
            JobDetail(data, status, settingsValue, orderList, tasks, jobState, config)
        }
            // A newer combination cancels the rows still being built for the previous one.
            .mapLatest { detail -> buildMenu(detail) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * The menu's rows from the job's combined sources: the remaining tasks are counted (null while
     * they are off or not loaded) and paired with the menu's status, which counts as Ongoing until set.
     */
    private suspend fun buildMenu(detail: JobDetail.Loaded): ModelResult<JobDetail> {
        // The cast succeeds only for a successful result; an error, or the null from a
        // switched-off organisation, leaves remaining null. For example, with remaining tasks off
        // and statusFlow at LoadingDelete, state is null to LoadingDelete.
        val remaining = (detail.remainingTasks as? SuccessResult<RemainingTasksDto>)
            ?.let { RemainingTaskCounter.countRemaining(it.data.pbFeatures) }
        return loadJobDetail(
            jobData = detail.jobData,
            jobStatus = detail.jobStatus,
            machineRole = detail.machineRole,
            mapData = detail.mapData,
            state = remaining to (detail.jobState ?: JobState.Ongoing),
            features = detail.features,
        )
    }

    /**
     * Runs the handler for the intent, then sends the intent's event, if it has one, to the
     * notification service; a handler that throws skips that send.
     */
    suspend fun handleIntent(intent: Intent) {
        Logger.debug(logTag, "Intent: $intent")
        logPerformance("Intent: $intent")
        // Deleting, marking all forwarded and marking all produced each end by showing the
        // non-native UI again, a ConfirmDialog hides it, and DialogClose only shows it.
        when(intent) {
            is Reload ->
                updateCount.emit(updateCount.value + 1)

            is UploadTrackLog ->
                uploadTrackLog()

            is NavigateTo -> {
                authSession.navigate(intent.destination)
            }

            is PickHarvesterRole ->
                setHarvesterRole(intent)

            is PickForwarderRole ->
                setForwarderRole(intent)

            is DeleteJob -> {
                deleteJob(intent)
                updateUiVisibility(true)
            }

            is AllForwarded -> {
                handleForwarded(intent)
                updateUiVisibility(true)
            }

            is AllProduced -> {
                handleProduced(intent)
                updateUiVisibility(true)
            }

            is ConfirmDialog -> {
                // emit suspends until the current collectors of intents() take the dialog, so the
                // UI is hidden only after that.
                intents.emit(intent)
                updateUiVisibility(false)
            }

            is SetMapState -> {
                mapRepository.setJobState(intent.mapState)
            }

            DialogClose -> updateUiVisibility(true)
            is DownloadMap -> {
                // The download reports failure through its Boolean result, which adds an error
                // toast after the success toast.
                messages.showSuccess(deviationSaver.successMessage())
                if (!dataRepository.downloadMap(intent.orgNum, intent.orderId)) {
                    messages.showError(deviationSaver.statusMessage())
                }
            }
        }
        intent.event?.let { notifier.send(it) }
    }

    /**
     * While tracking is on, meaning the first value of trackingFlow is true, the visibility is
     * left as it is. Otherwise false clears it to null and true sets a visible
     * NoneNativeUIVisibility.
     */
    private suspend fun updateUiVisibility(
        value: Boolean
    ) {
        if (uploader.trackingFlow().first()) {
            return
        }
        if (!value) {
            uiVisibility.setVisibility(null)
            return
        }
        val visibility = NoneNativeUIVisibility(true)
        uiVisibility.setVisibility(visibility)
    }

    /**
     * Saves Forwarder as the job's harvest role. A failure is shown as a toast and logged instead
     * of thrown, so handleIntent still goes on to send the event.
     */
    private suspend fun setForwarderRole(intent: PickForwarderRole) {
        try {
            logPerformance("setForwarderRole")
            skogJobSource.saveJobResult(intent.orderId, intent.orgNum, HarvestRole.Forwarder)
            logPerformance("setForwarderRole DONE")
        } catch(e: Exception) {
            logPerformance("setForwarderRole failed")
            messages.showError(deviationSaver.errorMessage(e))
            Logger.warn(logTag, "Failed to set forwarder role", e)
        }
    }

    /**
     * Same as setForwarderRole, saving Harvester instead.
     */
    private suspend fun setHarvesterRole(intent: PickHarvesterRole) {
        try {
            logPerformance("setHarvesterRole")
            skogJobSource.saveJobResult(intent.orderId, intent.orgNum, HarvestRole.Harvester)
            logPerformance("setHarvesterRole DONE")
        } catch(e: Exception) {
            messages.showError(deviationSaver.errorMessage(e))
            logPerformance("setHarvesterRole failed")
            Logger.warn(logTag, "Failed to set harvester role", e)
        }
    }

    /**
     * When canForward reports the job as locked, the produced flag is not written and the
     * organisation config is refreshed instead.
     */
    private suspend fun handleProduced(intent: AllProduced) {
        try {
            if (canForward(intent.orgNum, intent.orderId)) {
                Logger.debug(logTag, "Skipping all produced update for locked job ${intent.orderId}")
                refreshJob()
                return
            }
            coroutineScope { skogJobSource.setProduced(intent.orgNum, intent.orderId, intent.value) }
        } catch (e: Exception) {
            // Clears the current toast on every failure; a cancellation then ends the method
            // without an error toast or log entry.
            messages.dismiss()
            if (CancellationUtils.isCancellation(e)) {
                return
            }
            messages.showError(deviationSaver.errorMessage(e))
            Logger.error(logTag, "Failed to set all produced", e)
        }
    }

    /**
     * Same steps as handleProduced, writing the forwarded flag.
     */
    private suspend fun handleForwarded(intent: AllForwarded) {
        try {
            if (canForward(intent.orgNum, intent.orderId)) {
                Logger.debug(logTag, "Skipping all forwarded update for locked job ${intent.orderId}")
                refreshJob()
                return
            }
            coroutineScope { skogJobSource.setForwarded(intent.orgNum, intent.orderId, intent.value) }
        } catch (e: Exception) {
            messages.dismiss()
            if (CancellationUtils.isCancellation(e)) {
                return
            }
            messages.showError(deviationSaver.errorMessage(e))
            Logger.error(logTag, "Failed to set all forwarded", e)
        }
    }

    // True when the job is locked and may no longer be updated
    private suspend fun canForward(orgNum: String, orderId: String): Boolean {
        // Checked first, from the organisation's current features: without
        // lockAppAfterSignedEgenkontroll no job counts as locked.
        if (!jobRecords.observeFeatures(orgNum).first().lockAppAfterSignedEgenkontroll) {
            return false
        }
        // Only the active job counts; a different job or no job gives false.
        val localJob = skogJobSource.currentJobFlow.first()
            ?.takeIf { it.orgNum == orgNum && it.orderId == orderId }
            ?: return false
        if (localJob.serviceType != DeviationStatus.ProducedAndForwarded) {
            return false
        }
        // Pending forms for the order keep the job unlocked.
        if (formEngine.hasPendingForms(localJob.orderId)) {
            return false
        }
        // Only the first value of the status flow is read. A missing order status gives false;
        // otherwise StateChecker decides.
        val state = dataRepository.orderStatusFlow(orgNum, orderId).first().orderStatus ?: return false
        return StateChecker.isLocked(state)
    }

    /**
     * The LoadingDelete state reaches the menu through statusFlow while the deletion runs.
     */
    private suspend fun deleteJob(intent: DeleteJob) {
        try {
            statusFlow.emit(JobState.LoadingDelete)
            skogJobSource.deleteActiveJob(intent.orderId, intent.orgNum)
            // Set back before the map refresh and the back navigation, so the menu no longer shows
            // the deletion as running.
            statusFlow.emit(JobState.Ongoing)
            mapRepository.refreshJob()
            authSession.navigateBack()
        } catch (e: Exception) {
            // On failure the state is reset, and the exception message, or "Error" when it has
            // none, is shown as a toast.
            statusFlow.emit(JobState.Ongoing)
            messages.showError(e.message ?: "Error")
            Logger.error(logTag, "Failed to deactivate job $intent", e)
        }
    }

    private suspend fun uploadTrackLog() {
        // The info toast is shown before the upload; the upload's Boolean result then chooses the
        // error or the success toast.
        messages.showInfo(deviationSaver.statusMessage())
        if (!uploader.uploadTrackLog()) {
            Logger.warn(logTag, "Error uploading track log")
            messages.showError(deviationSaver.statusMessage())
        } else {
            Logger.info(logTag, "Success upload tracklog")
            messages.showSuccess(deviationSaver.successMessage())
        }
    }

    /** Builds the job menu again from fresh collections of every job source, as a Reload intent does. */
    suspend fun refresh() {
        updateCount.emit(updateCount.value + 1)
    }

    /**
     * Refreshes the organisation config on the IO dispatcher and suspends until it is done;
     * handleProduced and handleForwarded call it for a locked job.
     */
    suspend fun refreshJob() {
        withContext(Dispatchers.IO) {
            jobSyncStore.refresh()
        }
    }
}
