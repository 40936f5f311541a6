/*
 * Drives the volume report screen: observeVolumes turns the current pickup-location selection,
 * held in a state flow, into a stream of UI models, and handleIntent feeds user actions back into
 * that selection, the registrar's change list or navigation. Each selection change restarts the
 * pipeline, which combines the order's existing volume, the pending changes and the report for the
 * given argument into one model. Saving copies the pending changes onto the assortment's records,
 * stores the report, writes any picked file, logs how it was reported, asks the remote source to
 * refresh and then navigates back. The selection state is shared, so the save logging reads the
 * same picked id that the observed report was built for.
 */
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
import kotlinx.coroutines.flow.transformLatest
import no.callelor.common.AssortmentMatch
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
import no.callelor.feltlogger.pickup.EmptyIntent
import no.callelor.feltlogger.pickup.NavigateToAction
import no.callelor.feltlogger.pickup.NewVolumeAction
import no.callelor.feltlogger.pickup.PickPickupLocationAction
import no.callelor.feltlogger.pickup.ReportAction
import no.callelor.feltlogger.pickup.ReportVolumeUiModel
import no.callelor.feltlogger.pickup.SaveAction
import no.callelor.feltlogger.pickup.VolumeDelta
import no.callelor.feltlogger.pickup.VolumeReportBuilder
import no.callelor.feltlogger.pickup.segmentFor
import no.callelor.feltlogger.pickup.toKey
import no.callelor.library.report.ReportMethod
import no.callelor.library.storage.file.volume.VolumeFileWriter
import no.callelor.library.storage.file.volume.VolumeIndex

class ReportVolumeRepository(
    internal val dialogs: VolumeReportBuilder,
    internal val assortments: UserVolumeRegistrar,
    internal val reportSource: ReportRepository,
    private val fileWriter: VolumeFileWriter,
    private val loadingState: AuthSession,
    private val resultHolder: ToastService,
    internal val files: ZipDataSource,
    private val volumeService: ReportVolumeService,
    private val volumeIndex: VolumeIndex,
    private val remoteSource: ReportDataSource
) {
    /**
     * Starts on AllVolumes, so the first collector sees every pickup location until a location is
     * picked.
     */
    private val intents = MutableStateFlow<VolumeSelection>(AllVolumes)
    internal val logTag = "ReportVolumeRepository"

    /**
     * Each new selection cancels the previous combined flow through flatMapLatest, and combine
     * emits nothing until all three sources have produced a value. Any upstream exception becomes
     * one Error result, after which the flow completes and stops reacting to selection changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeVolumes(argument: ReportVolumeArgument): Flow<ModelResult<out ReportVolumeUiModel>> =
        intents.flatMapLatest<VolumeSelection, ModelResult<out ReportVolumeUiModel>> { selection ->
            val pickupLocationId = when (selection) {
                is AllVolumes -> null
                is Picked -> selection.id
            }
            combine(
                observeExistingVolume(argument),
                assortments.changes,
                observeReport(argument, pickupLocationId)
            ) { existingVolume, changes, report ->
                ModelResult.Success(dialogs.buildReport(report, changes, existingVolume, argument, pickupLocationId))
            }
        }.flowOn(ag.a()).catch {
            emit(ModelResult.Error(dialogs.loadTitle()))
        }

    suspend fun handleIntent(action: ReportAction) {
        Logger.debug(logTag, "Intent: $action")

        // Selection actions go through the state flow, which skips values equal to the current
        // one, so emitting AllVolumes while it is already selected does not rebuild the observed
        // report. Change actions go to the registrar, whose changes flow is one of the combined
        // inputs in observeVolumes.
        when (action) {
            is ClickEvent -> loadingState.navigateBack()
            is NavigateToAction -> loadingState.navigate(action.destination)
            is SaveAction -> saveNewAssortment(action)
            is NewVolumeAction -> {
                assortments.addChange(action.volumeId, action.volume, action.type)
            }
            is DistributeFromFileAction -> {
                assortments.addDefaultChange(action.assortmentMatch, action.volumeId)
            }
            is PickPickupLocationAction -> {
                intents.emit(Picked(action.id))
            }
            EmptyIntent -> intents.emit(AllVolumes)
        }
    }

    /**
     * Steps run in order and stop at the first exception, so later steps such as logging and
     * the report refresh happen only after the report is saved. Failures show a toast instead of
     * propagating.
     */
    private suspend fun saveNewAssortment(action: SaveAction) {
        try {
            Logger.info(logTag, "Saving assortment: $action")
            val assortment = action.assortmentMatch
            // Takes a snapshot of the changes at save time, so edits made after this point are not
            // part of the saved records.
            val changes = assortments.changes.value
            val records = assortment.records.map { record ->
                val match = changes.find { it.volumeId == record.toKey() }
                // A change of type VolumeDelta for the record's key reports the change itself, marked as
                // such; a new total or no change reports the resulting volume.
                val isDeleted = match is VolumeDelta
                val segment = segmentFor(assortment, record, changes)

                record.copy(
                    volume = if (isDeleted) segment.second else segment.third,
                    isDeleted = isDeleted,
                )
            }

            val updated = assortment.copy(records = records)
            // The assortment is handed to the report source before the file write, logging and
            // refresh, so an exception in one of those later steps comes after it was stored, and
            // the user still gets the error toast.
            reportSource.saveReport(updated)
            saveReport(action.reportType)
            Logger.info(logTag, "Assortment saved")
            removeReport(action.reportType, assortment)
            remoteSource.refreshReport(action.reportType.reportOrgNum, action.reportType.reportOrderId)
            // A report from a picked production file also closes the file list it was picked from.
            if ((action.reportType as? ReportVolumeArgument.PickVolumeFile)?.fromAutoReport == false) {
                loadingState.navigateBack()
            }
            // This back navigation runs on every successful save, so a picked file that did not
            // come from an auto report closes two screens in total.
            loadingState.navigateBack()
        } catch (ex: Exception) {
            Logger.error(logTag, "Failed to save new volume: $action", ex)
            resultHolder.show(dialogs.loadTitle())
        }
    }

    /**
     * Only a picked volume file triggers a write. Any other argument does nothing here.
     */
    internal suspend fun saveReport(argument: ReportVolumeArgument) {
        when (argument) {
            is ReportVolumeArgument.PickVolumeFile -> {
                Logger.debug(logTag, "Saving report with file")
                fileWriter.write(argument.localFilePath, argument.fileName)
            }
            else -> {}
        }
    }

    /**
     * Logs which method produced the report, then always logs the report itself, whatever the
     * argument type. A report is new when the order had no volume reported before.
     */
    private suspend fun removeReport(argument: ReportVolumeArgument, report: AssortmentMatch) {
        // A picked file logs AutoFile when it came from an auto report and ManualFile otherwise,
        // keyed by the file argument's orderId.
        when (argument) {
            is ReportVolumeArgument.ManualReport -> {
                volumeService.logReportMethod(ReportMethod.ManualKey, argument.reportOrderId)
            }
            is ReportVolumeArgument.PickVolumeFile -> {
                if (argument.fromAutoReport) {
                    volumeService.logReportMethod(ReportMethod.AutoFile, argument.orderId)
                } else volumeService.logReportMethod(ReportMethod.ManualFile, argument.orderId)
            }
        }
        // The pickup id is null while AllVolumes is selected.
        volumeService.logReport(argument.reportOrderId, (intents.value as? Picked)?.id, report.originalRecords.isEmpty())
    }

    /**
     * The volume the harvester has registered on the order, which the report is set against.
     */
    fun observeExistingVolume(argument: ReportVolumeArgument): Flow<AssortmentMatch> {
        // The third argument is always true here, whereas observeReport passes the argument's own
        // isHarvester for manual reports.
        return reportSource.loadOrderStatus(argument.reportOrgNum, argument.reportOrderId, true)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeReport(argument: ReportVolumeArgument, pickupLocationId: String?): Flow<AssortmentMatch> = when (argument) {
        is ReportVolumeArgument.PickVolumeFile -> {
            // Zips the file lazily, once per collection, then submits the file and its archive
            // for the pickup location.
            flow(EmitZippedFile(this, argument)::invoke)
                .transformLatest(EmitVolumeFile(this, argument, pickupLocationId)::invoke)
        }
        is ReportVolumeArgument.ManualReport -> {
            // Manual reports read the order status directly, with no file step, and ignore the
            // pickup location id.
            reportSource.loadOrderStatus(
                argument.orgNum,
                argument.orderId,
                argument.isHarvester
            )
        }
    }
}
