package no.callelor.feltlogger.datasources.go.init

import resources.Res
import app.resources.uploadingControlFile
import app.resources.uploadingControlFileFailed
import app.resources.uploadingControlFileSuccess
import no.callelor.common.FileUploadResult
import no.callelor.common.FileUploadState
import no.callelor.common.Logger
import no.callelor.common.PbCallback
import no.callelor.common.ResultStatus
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate
import no.callelor.feltlogger.datasources.go.events.ControlFile
import no.callelor.feltlogger.datasources.go.events.Done
import no.callelor.feltlogger.datasources.go.events.DownloadMapOffline
import no.callelor.feltlogger.datasources.go.events.Logout
import no.callelor.feltlogger.datasources.go.events.MapIdentify
import no.callelor.feltlogger.datasources.go.events.OrderFileUploaded
import no.callelor.feltlogger.datasources.go.events.Ongoing
import no.callelor.feltlogger.features.job.report.WorkManagerAdapter
import no.callelor.library.feature.common.CancellationUtils

/**
 * Processes callbacks from the Go native library and emits events to the event sink.
 *
 * This class handles various types of callbacks from Go including file upload status,
 * collection updates, identify results, map loading states, and logout events.
 *
 * @property eventSink The shared event flow for emitting processed events
 * @property jobScheduler The work manager adapter notified about upload results
 * @property uploadStore Shows the upload status messages
 * @property repository Resolves the string resources for the upload status messages
 */
class GoCallbackProcessor(
    private val eventSink: CallbackFlow,
    private val jobScheduler: WorkManagerAdapter,
    private val uploadStore: ToastService,
    private val repository: DataSource
) {
    /**
     * Also used as the prefix for every log line this class writes.
     */
    private val logTag = "CallbackFromGO"
    
    /** Whether logout callbacks are forwarded to the event sink (controlled by pause/resume) */
    private var forwardEvents: Boolean = true
    
    /** Set once an upload error message has been shown; cleared when an upload starts or completes */
    private var fileUploadActive = false

    /**
     * Routes a callback from Go to the appropriate handler based on the callback type.
     *
     * @param callback The PBCallback containing the event data
     */
    suspend fun handleCallback(callback: PbCallback) {
        // A failure anywhere in routing or emitting is logged and swallowed, so one bad callback
        // never stops later ones; coroutine cancellation is rethrown silently by neither branch,
        // only left unlogged.
        try {
            // Branches are checked in order and only the first non-null payload is handled, so a
            // callback carrying several payloads is treated as whichever comes first here.
            when {
                callback.fileUploadState() != null -> {
                    Logger.debug(logTag, "Handle callback fileUploadState: $callback")
                    handleFileUploadState(callback.fileUploadState()!!)
                }
                callback.fileUploadResult() != null -> {
                    Logger.debug(logTag, "Handle callback fileUploadState: $callback")
                    handleUploadResult(callback.fileUploadResult()!!)
                }
                callback.downloadMapOffline() != null -> {
                    val download = callback.downloadMapOffline()!!
                    eventSink.emit(DownloadMapOffline(download.mapId(), download))
                }
                callback.syncCollectionUpdate() != null -> {
                    Logger.debug(logTag, "Handle callback syncCollectionUpdate: $callback")
                    val update = callback.syncCollectionUpdate()!!
                    eventSink.emit(CollectionUpdate(update.collectionId()))
                }
                callback.identifyResult() != null -> {
                    Logger.debug(logTag, "Handle callback identifyResult: $callback")
                    val identify = callback.identifyResult()!!
                    eventSink.emit(MapIdentify(identify.requestId(), identify))
                }
                callback.loggedOut() != null -> {
                    Logger.debug(logTag, "Handle callback loggedOut: $callback")
                    val loggedOut = callback.loggedOut()!!
                    Logger.info(logTag, "GO CALLBACK LOGOUT: $forwardEvents")
                    // While paused, logout callbacks are still logged but dropped, not queued for
                    // later.
                    if (forwardEvents) {
                        eventSink.emit(Logout(loggedOut.reason()))
                    }
                }
                callback.mapLoadingState() != null -> {
                    Logger.debug(logTag, "Handle callback mapLoadingStateCallback: ${callback.mapLoadingState()}")
                    val loadingState = callback.mapLoadingState()
                    Logger.verbose(logTag, "PBMapLoadingStateCallback: $loadingState")
                    // A null state or zero remaining both count as finished and emit Done; for
                    // example remaining 3 of total 10 emits Ongoing(3, 10), remaining 0 emits
                    // Done.
                    if (loadingState != null && loadingState.remaining() != 0L) {
                        eventSink.emit(Ongoing(loadingState.remaining(), loadingState.total()))
                    } else {
                        eventSink.emit(Done)
                    }
                }
                else -> {
                    Logger.verbose(logTag, "Unknown PBCallback valueCase $callback")
                }
            }
        } catch (e: Exception) {
            if (!CancellationUtils.isCancellation(e)) {
                Logger.info(logTag, "Unable to unmarshal callback", e)
            }
        }
    }

    /**
     * Handles file upload state callbacks, showing status messages and emitting events.
     */
    private suspend fun handleFileUploadState(state: FileUploadState) {
        when {
            // Completed is checked before started, so a state with both set shows only the success
            // message.
            state.completed() == true -> {
                fileUploadActive = false
                uploadStore.showSuccess(repository.getString(Res.string.uploadingControlFileSuccess))
            }
            state.started() == true -> {
                fileUploadActive = false
                uploadStore.showInfo(repository.getString(Res.string.uploadingControlFile))
            }
            // Shows the failure message once per run of errors; further error states stay silent
            // until a started or completed state clears the flag.
            !fileUploadActive && state.error()?.isNotEmpty() == true -> {
                fileUploadActive = true
                uploadStore.showError(repository.getString(Res.string.uploadingControlFileFailed))
            }
        }
        // The progress event is emitted for every state, including error states that showed no
        // message.
        eventSink.emit(ControlFile(state.fileId(), state.progress()))
    }

    /**
     * Handles upload result callbacks, notifying the job scheduler and emitting events.
     */
    private suspend fun handleUploadResult(result: FileUploadResult) {
        // Statuses other than FAILED and SUCCESS notify the scheduler of nothing but still emit
        // the event below.
        if (result.status() == ResultStatus.FAILED) {
            jobScheduler.onUploadFailed()
        }
        if (result.status() == ResultStatus.SUCCESS) {
            jobScheduler.onUploadSucceeded()
        }
        eventSink.emit(OrderFileUploaded(result.orderId(), result.fileName(), result.fileId(), result.errorMessage()))
    }

    /**
     * Stops forwarding logout callbacks to the event sink.
     */
    fun pauseEvents() {
        forwardEvents = false
    }

    /**
     * Resumes forwarding logout callbacks to the event sink.
     */
    fun resumeEvents() {
        forwardEvents = true
    }
}
