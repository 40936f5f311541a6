/*
 * Backs the machine files screen by streaming the file listing as UI models and carrying out the
 * user's intents. The listing reacts to two sources, the machine settings flow and a local boolean
 * flag. Each combined value from them restarts the load on the IO dispatcher. Intents navigate
 * through the session, copy volume files to local storage, or upload control files and then
 * navigate back.
 */
package no.callelor.feltlogger.features.machine.machinefiles

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

import no.callelor.common.Logger
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.navigation.Event
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.datasources.controlfile.ControlFileDataSource
import no.callelor.feltlogger.datasources.files.AttachmentFileStore
import no.callelor.feltlogger.datasources.gateway.AppConfigLoader
import no.callelor.feltlogger.datasources.go.dtos.FeltLoggAppConfig
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import no.callelor.feltlogger.features.destination.FeltBoksParser
import no.callelor.feltlogger.features.destination.ReportVolume
import no.callelor.feltlogger.features.machine.machinefiles.presentation.AddToAttachment
import no.callelor.feltlogger.features.machine.machinefiles.presentation.ConnectToMachine
import no.callelor.feltlogger.features.machine.machinefiles.presentation.GetAssortmentsMatch
import no.callelor.feltlogger.features.machine.machinefiles.presentation.MachineFilesIntent
import no.callelor.feltlogger.features.machine.machinefiles.presentation.MachineFileEntry as MachineFileItem
import no.callelor.feltlogger.features.machine.machinefiles.presentation.MachineFilesPresenter
import no.callelor.feltlogger.features.machine.machinefiles.presentation.MachineFilesUiModel
import no.callelor.feltlogger.features.machine.machinefiles.presentation.NavigateTo
import no.callelor.feltlogger.features.machine.machinefiles.presentation.OpenFile
import no.callelor.feltlogger.features.machine.machinefiles.presentation.Retry
import no.callelor.feltlogger.features.machine.machinefiles.presentation.SwitchFileFilter
import no.callelor.feltlogger.features.machine.machinefiles.presentation.UploadControlFile
import no.callelor.library.core.common.LibraryCommonBase
import no.callelor.library.platform.storage.model.FileInfo as MachineFileEntry

public class MachineFilesRepository internal constructor(
    private val controlFileUploader: MachineFilesPresenter,
    private val dispatchers: LibraryCommonBase,
    private val eventBus: AuthSession,
    private val fileStorage: AttachmentFileStore,
    private val uploadResult: ToastService,
    private val remoteFileUploader: ControlFileDataSource,
    private val appConfigSource: AppConfigLoader,
) {
    private val logTag: String = "FeltBoksFilesRepository"

    /**
     * Flipped by SwitchFileFilter and combined into observeUploadState. It starts at false, and
     * each flip is a new value, so each flip re-runs the loader.
     */
    private val isUploading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Suspends while the app config loads and uses productionFileMaxAgeDays when it is positive,
     * else 90: 30 gives 30, while 0 or -5 gives 90.
     */
    internal suspend fun readMaxFileSizeMb(): Int {
        val config: FeltLoggAppConfig = appConfigSource.getAppConfig()
        val value: Int = config.productionFileMaxAgeDays
        return if (value > 0) value else 90
    }

    public fun observeUploadState(arguments: MachineFilesArguments): Flow<ModelResult<MachineFilesUiModel>> {
        // createFilter yields a predicate over file names; it is wrapped so the loader can test a
        // whole entry by its name.
        val filter = createFilter(arguments).let { byName -> { entry: MachineFileEntry -> byName(entry.name) } }
        // A mutable holder handed to the loader, so its value outlives single emissions of this
        // flow; each call gets a fresh one.
        val showParsedOnly = Ref.BooleanRef()
        // Each combined pair goes to the loader; transformLatest cancels an unfinished load when a
        // newer pair arrives, and flowOn runs the upstream work on IO.
        return combine(dispatchers.observe(), isUploading, PairingLambda()::invoke)
                .transformLatest(MachineFileLoader(this, arguments, filter, showParsedOnly)::invoke)
                .flowOn(Dispatchers.IO)
    }

    public suspend fun handleIntent(intent: MachineFilesIntent): Unit {
        val it: MachineFilesIntent = intent
        Logger.debug(logTag, "Intent: $intent")
        // Retry and ConnectToMachine do nothing here; each other case acts at once in the caller's
        // coroutine.
        when (it) {
            is Retry -> {
                return
            }
            is ConnectToMachine -> {
                return
            }
            is NavigateTo -> {
                // The destination must be an Event, otherwise the cast throws ClassCastException
                // out of handleIntent.
                eventBus.navigate(it.destination as Event)
            }
            is SwitchFileFilter -> {
                // Flipping the flag feeds a new value into the combined flow, so the listing
                // reloads.
                isUploading.emit(!isUploading.value)
            }
            is OpenFile -> {
                eventBus.navigate(FeltBoksParser(it.fileName, it.filePath, it.ssid))
            }
            is AddToAttachment -> {
                // Only logs; no attachment is made.
                Logger.error(logTag, "AddToAttachment not implemented for desktop")
            }
            is GetAssortmentsMatch -> {
                val localPath: String = fileStorage.buildVolumeFilePath(it.jobMinimal, it.fileName)
                // The machine file overwrites any file at the local path before navigating, so the
                // volume report gets both the source and local paths. A copy failure throws to the
                // caller with no navigation.
                File(it.path).copyTo(File(localPath), true)
                val argment: ReportVolumeArgument = ReportVolumeArgument.PickVolumeFile(it.jobMinimal.orgNum,
                        it.jobMinimal.orderId,
                        it.isHarvester, true, it.fileName, it.fileDateChanged.time, it.path,
                        localPath, it.ssid, it.cpuId, false)
                eventBus.navigate(ReportVolume(argment))
            }
            is UploadControlFile -> {
                uploadControlFile(it)
            }
        }
    }

    /**
     * Reads the whole file into memory and passes it, with the intent's identifiers, to the data
     * source. Success and failure both end by navigating back. On failure the presenter turns the
     * exception into a message, which is shown as a toast error and logged.
     */
    private suspend fun uploadControlFile(intent: UploadControlFile): Unit {
        try {
            val file: File = File(intent.filePath)
            remoteFileUploader.storeAndCount(intent.orgNum, intent.cpuID, intent.ssid,
                    intent.filePath, intent.fileName, file.readBytes())
            eventBus.navigateBack()
        } catch (exception: Exception) {
            val message: String = controlFileUploader.describeError(exception)
            uploadResult.showError(message)
            Logger.error(logTag, "Error uploading control file", exception)
            eventBus.navigateBack()
        }
    }

    /** The presenter that turns the read files into the screen's entries and texts. */
    internal fun getControlFileUploader(): MachineFilesPresenter = controlFileUploader

    /** The machine settings, which name the production folder the files are read from. */
    internal fun getDispatchers(): LibraryCommonBase = dispatchers
    /**
     * Exposes the flag read-only, so only handleIntent in this class changes it.
     */
    internal fun getIsUploading(): Flow<Boolean> = isUploading

    /** Picks a control file as if the user pressed it: its upload intent runs. */
    internal suspend fun selectControlFile(entry: MachineFileItem) {
        handleIntent(entry.intent)
    }

}
