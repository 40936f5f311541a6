package no.callelor.feltlogger.features.job.reportvolume

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.Logger
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.datasources.files.ZipDataSource
import no.callelor.feltlogger.datasources.report.ReportDataSource
import no.callelor.feltlogger.datasources.report.ReportRepository
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeService
import no.callelor.feltlogger.features.job.reportvolume.register.UserVolumeRegistrar
import no.callelor.feltlogger.pickup.ClickEvent
import no.callelor.feltlogger.pickup.DistributeFromFileAction
import no.callelor.feltlogger.ui.pickup.EmptyIntent
import no.callelor.feltlogger.pickup.NavigateToAction
import no.callelor.feltlogger.pickup.NewVolumeAction
import no.callelor.feltlogger.pickup.PickPickupLocationAction
import no.callelor.feltlogger.pickup.ReportAction
import no.callelor.feltlogger.pickup.ReportVolumeUiModel
import no.callelor.feltlogger.pickup.SaveAction
import no.callelor.feltlogger.pickup.VolumeDelta
import no.callelor.feltlogger.pickup.VolumeReportBuilder
import no.callelor.feltlogger.ui.pickup.segmentFor
import no.callelor.feltlogger.ui.pickup.toKey
import no.callelor.library.report.ReportMethod
import no.callelor.library.storage.file.volume.VolumeFileWriter
import no.callelor.library.storage.file.volume.VolumeIndex

class ReportVolumeRepository(
    private val dialogs: VolumeReportBuilder,
    private val assortments: UserVolumeRegistrar,
    private val reportSource: ReportRepository,
    private val fileWriter: VolumeFileWriter,
    private val loadingState: AuthSession,
    private val resultHolder: ToastService,
    private val files: ZipDataSource,
    private val volumeService: ReportVolumeService,
    private val volumeIndex: VolumeIndex,
    private val remoteSource: ReportDataSource
) {
    /**
     * Starts on AllVolumes, so the first collector sees the argument's own pickup location until a
     * location is picked.
     */
    private val intents = MutableStateFlow<VolumeSelection>(AllVolumes)
    private val logTag = "ReportVolumeRepository"

    /**
     * Each new selection cancels the previous combined stream and rebuilds it, so only the latest
     * pickup location's report is shown.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeVolumes(argument: ReportVolumeArgument): Flow<ModelResult<out ReportVolumeUiModel>> =
        intents.flatMapLatest<VolumeSelection, ModelResult<out ReportVolumeUiModel>> { selection ->
            val pickupLocationId = when (selection) {
                is AllVolumes -> argument.pickupLocationId
                is Picked -> selection.pickupLocationId
            }
            // Emits only after all three sources have emitted at least once, then again whenever
            // any one of them changes.
            combine(
                observeExistingVolume(argument),
                assortments.changes,
                observeReport(argument, pickupLocationId)
            ) { existingVolume, changes, report ->
                ModelResult.Success(ReportVolumeUiModel(existingVolume, changes, report, argument, selection))
            }
        }.flowOn(ag.a()).catch {
            // Any upstream failure ends the stream with a single Error result; the stream does not
            // resume after this.
            emit(ModelResult.Error(dialogs.loadTitle()))
        }

    /**
     * Selection actions re-drive observeVolumes through the state flow; other actions delegate and
     * rely on assortments.changes for updates.
     */
    suspend fun handleIntent(action: ReportAction) {
        Logger.debug(logTag, "Intent: $action")

        when (action) {
            is ClickEvent -> loadingState.navigateBack()
            is NavigateToAction -> loadingState.navigateBack(action.closeAll)
            is SaveAction -> saveNewAssortment(action)
            is NewVolumeAction -> {
                assortments.addVolume(action.assortment, action.pickupLocationId, action.volume)
            }
            is DistributeFromFileAction -> {
                assortments.distribute(action.assortment, action.fileId)
            }
            is PickPickupLocationAction -> {
                intents.emit(Picked(action.pickupLocationId))
            }
            // Clears a picked location back to the argument's default; re-emitting the current
            // value does not restart the stream.
            EmptyIntent -> intents.emit(AllVolumes)
        }
    }

    /**
     * Steps run in order and stop at the first exception, so later steps such as logging and
     * markReported happen only after the report is saved. Failures show a toast instead of
     * propagating.
     */
    private suspend fun saveNewAssortment(action: SaveAction) {
        try {
            Logger.info(logTag, "Saving assortment: $action")
            val assortment = action.assortment
            // Reads a snapshot of pending changes; changes made after this point are not part of
            // the save.
            val changes = assortments.changes.value
            val pickups = assortment.pickups.map { pickup ->
                val match = changes.find { it.key == pickup.toKey() }
                // A change of type VolumeDelta for the pickup's key marks that pickup as deleted;
                // no match or another change type keeps it.
                val isDeleted = match is VolumeDelta
                val segment = assortment.segmentFor(pickup, changes)

                pickup.copy(
                    category = if (isDeleted) segment.second else segment.third,
                    isDeleted = isDeleted
                )
            }

            val updated = assortment.copy(pickups = pickups)
            reportSource.saveReport(updated)
            saveReport(action.argument)
            Logger.info(logTag, "Assortment saved")
            removeReport(action.argument)
            remoteSource.markReported(action.argument.orderId, action.argument.pickupLocationId)
            if (action.argument.closeOnSave) {
                loadingState.navigateBack()
            }
            loadingState.navigateBack()
        } catch (ex: Exception) {
            Logger.error(logTag, "Failed to save new volume: $action", ex)
            resultHolder.show(dialogs.loadTitle())
        }
    }

    /**
     * Only file-based reports write a file; other arguments skip this step.
     */
    private suspend fun saveReport(argument: ReportVolumeArgument) {
        when (argument) {
            is ReportVolumeArgument.PickVolumeFile -> {
                Logger.debug(logTag, "Saving report with file")
                fileWriter.write(argument.filePath, argument.fileName)
            }
            else -> {}
        }
    }

    /**
     * Logs which method produced the report, then always logs the report itself, whatever the
     * argument type.
     */
    private suspend fun removeReport(argument: ReportVolumeArgument) {
        when (argument) {
            is ReportVolumeArgument.ManualReport -> {
                volumeService.logReportMethod(ReportMethod.ManualKey, argument.reportOrderId)
            }
            is ReportVolumeArgument.PickVolumeFile -> {
                if (argument.isAutomatic) {
                    volumeService.logReportMethod(ReportMethod.AutoFile, argument.fileOrderId)
                } else volumeService.logReportMethod(ReportMethod.ManualFile, argument.fileOrderId)
            }
        }
        volumeService.logReport(argument.orderId, argument.pickupLocationId, argument.isNew)
    }

    /**
     * New reports have no existing volume, so this emits a single null, which lets the combine
     * above emit without waiting on storage.
     */
    fun observeExistingVolume(argument: ReportVolumeArgument): Flow<String?> {
        return if (argument.isNew) {
            flowOf(null)
        } else {
            reportSource.loadOrderStatus(argument.orderId, argument.pickupLocationId, true)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeReport(argument: ReportVolumeArgument, pickupLocationId: String) = when (argument) {
        is ReportVolumeArgument.PickVolumeFile -> {
            // Unpacks the file lazily, once per collection; the existing status is included only
            // when the file yields content.
            flow {
                emit(files.unpackString(argument.filePath))
            }.flatMapLatest { content ->
                reportSource.loadOrderStatus(argument.fileOrderId, pickupLocationId, content != null)
            }
        }
        is ReportVolumeArgument.ManualReport -> {
            reportSource.loadOrderStatus(
                argument.reportOrderId,
                argument.reportPickupLocationId,
                argument.includeExisting
            )
        }
    }
}
