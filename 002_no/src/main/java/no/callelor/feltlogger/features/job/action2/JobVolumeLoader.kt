/*
 * Builds the UI state for a job's volume reporting screen from a job record and a view model
 * holding report data. It produces either an empty state or a state with data tables. Both public
 * builders share the same pieces: a report button whose menu comes from loadPickList and whose
 * enabled flag comes from needsSync, a reload action keyed on the job's orgNum and orderId, and an
 * alert chosen by loadVolumeFile. Every text is taken from api.fetch with a resource key and cast
 * to String, so fetch must return a String for those keys. Whether the job counts as a harvester
 * decides which completion flag and which last report are read.
 */
package no.callelor.feltlogger.features.job.action2

import no.callelor.common.model.source.DataSource
import no.callelor.design.compose.components.alert.model.LauncherUpdateAlert
import no.callelor.design.compose.components.alert.model.ReportLevel
import no.callelor.design.ui.components.buttons.SegmentedButton
import no.callelor.design.system.icons.catalog.DesignIcon
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.files.toJobMinimal
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.adapters.model.HarvestRoleResolver.isHarvester
import no.callelor.feltlogger.datasources.adapters.model.HarvestRoleResolver.resolveHarvestRole
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import no.callelor.feltlogger.pickup.ReportMapper
import no.callelor.feltlogger.pickup.ReportStatusResolver
import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesArguments
import no.callelor.feltlogger.features.destination.MachineFiles
import no.callelor.feltlogger.features.destination.ReportVolume
import no.callelor.feltlogger.keyfigures.VolumeReportViewModel
import app.resources.DefaultHolder
import resources.forwardedRequest
import resources.newReport
import resources.nothingReportedSoFar
import resources.producedRequest
import resources.reportStanfordForwarder
import resources.reportStanfordProduced
import resources.reportVolumeFile
import resources.reportVolumeManually
import resources.statusCurrentVolume
import strings.ItemKeys
import sharedresources.volumeId
import sharedresources.volumeRequest

/**
 * Holds no mutable state; each call reads only the job and view model passed in.
 */
class JobVolumeLoader (
    private val api: DataSource,
    private val converter: ReportMapper,
    private val fetcher: ReportStatusResolver
) {
    /**
     * Gives a tray icon and a nothing-reported text in place of tables, with the same button,
     * reload action and alert that loadVolumes builds.
     */
    suspend fun loadJob(viewModel: VolumeReportViewModel, job: JobDb, manualReportEnabled: Boolean) =
        NoDataState(
            icon = DesignIcon.PaperTray,
            message = api.fetch(DefaultHolder.nothingReportedSoFar) as String,
            reportButton = loadPickList(needsSync(job), job, manualReportEnabled),
            reloadIntent = ReloadAction(job.orgNum, job.orderId),
            calleLorAlertBoxUIModel = loadVolumeFile(job, viewModel)
        )

    /**
     * showProduced selects the first segmented button when true and the second when false, and
     * picks which pair of view model tables is converted. The chosen pair must be non-null, since
     * !! throws otherwise, and the other pair is never read. Example: with showProduced false, the
     * message tables are used and scaleOrScrollLargeScreen is true.
     */
    suspend fun loadVolumes(
        viewModel: VolumeReportViewModel,
        job: JobDb,
        manualReportEnabled: Boolean,
        showProduced: Boolean
    ) = DataState(
        calleLorAlertBoxUIModel = loadVolumeFile(job, viewModel),
        reloadIntent = ReloadAction(job.orgNum, job.orderId),
        reportButton = loadPickList(needsSync(job), job, manualReportEnabled),
        segmentedButtons = listOf(
            SegmentedButton(
                label = api.fetch(ItemKeys.volumeId) as String,
                selected = showProduced
            ),
            SegmentedButton(
                label = api.fetch(ItemKeys.volumeRequest) as String,
                selected = !showProduced
            )
        ),
        dataTable =
        if (showProduced) converter.buildReport(viewModel.dataTableProduced!!)
        else converter.buildReport(viewModel.dataTableMessages!!),
        dataTableSmall =
        if (showProduced) converter.buildReport(viewModel.dataTableProducedSmall!!)
        else converter.buildReport(viewModel.dataTableMessagesSmall!!),
        scaleOrScrollLargeScreen = !showProduced
    )

    // The report button is shown while the job's own volume is not fully reported yet
    private fun needsSync(job: JobDb): Boolean =
        if (resolveHarvestRole(job) == HarvestRole.Harvester) !job.allProduced
        else !job.allForwarded

    /**
     * show only sets the enabled flag, so a disabled button still carries its menu options.
     */
    private suspend fun loadPickList(
        show: Boolean,
        job: JobDb,
        manualReportEnabled: Boolean
    ): ReportButton {
        val reportText = api.fetch(DefaultHolder.newReport) as String
        // Options are shown in insertion order, so the manual option, when present, comes before
        // the file option.
        val menuItems = mutableListOf<ReportOption>()

        // With manual reporting off, the menu holds exactly one option, the file picker.
        if (manualReportEnabled) {
            menuItems.add(
                ReportOption(
                    title = api.fetch(DefaultHolder.reportVolumeManually) as String,
                    icon = DesignIcon.DialPad,
                    intent = NavigateAction(
                        ReportVolume(
                            type = ReportVolumeArgument.ManualReport(
                                orgNum = job.orgNum,
                                orderId = job.orderId,
                                isHarvester = isHarvester(job)
                            )
                        )
                    )
                )
            )
        }

        // Always added; it navigates to machine file picking with job.toJobMinimal(), the
        // harvester flag and the original supplier name.
        menuItems.add(
            ReportOption(
                title = api.fetch(DefaultHolder.reportVolumeFile) as String,
                icon = DesignIcon.ProductionFile,
                intent = NavigateAction(
                    MachineFiles(
                        typesBundle = MachineFilesArguments.PickVolumeFile(
                            jobMinimal = job.toJobMinimal(),
                            isHarvester = isHarvester(job),
                            supplierName = job.originalSupplierName
                        )
                    )
                )
            )
        )

        return ReportButton(
            title = reportText,
            enabled = show,
            options = menuItems
        )
    }

    /**
     * Checks run in order and the first match wins. A fully produced harvester job or a fully
     * forwarded non-harvester job gives an error alert, which takes priority over any status
     * alert. Otherwise the relevant last report, if present, is mapped to an icon and level.
     * Example: a non-harvester job with allForwarded false and a resolvable lastShippedReport gets
     * a status alert.
     */
    private suspend fun loadVolumeFile(
        job: JobDb,
        viewModel: VolumeReportViewModel
    ): LauncherUpdateAlert? {
        if (isHarvester(job) && job.allProduced) {
            return LauncherUpdateAlert(
                text = api.fetch(DefaultHolder.producedRequest) as String,
                level = ReportLevel.Error
            )
        }

        if (!isHarvester(job) && job.allForwarded) {
            return LauncherUpdateAlert(
                text = api.fetch(DefaultHolder.forwardedRequest) as String,
                level = ReportLevel.Error
            )
        }

        if (isHarvester(job) && viewModel.lastHarvestReport != null) {
            // A null level returns null at once, so no alert is shown and no later check runs.
            val level = fetcher.resolveLevel(viewModel.lastHarvestReport) ?: return null
            // level.first becomes the icon and level.second the alert level.
            return LauncherUpdateAlert(
                icon = level.first,
                level = level.second,
                text = api.fetch(DefaultHolder.statusCurrentVolume) as String
            )
        }

        if (!isHarvester(job) && viewModel.lastShippedReport != null) {
            val level = fetcher.resolveLevel(viewModel.lastShippedReport) ?: return null
            return LauncherUpdateAlert(
                icon = level.first,
                level = level.second,
                text = api.fetch(DefaultHolder.statusCurrentVolume) as String
            )
        }

        // Reached when the relevant completion flag is false and the relevant last report is null.
        return null
    }

    /**
     * produced chooses between the produced and forwarder title keys.
     */
    suspend fun loadTitle(produced: Boolean) = api.fetch(
        if (produced) DefaultHolder.reportStanfordProduced
        else DefaultHolder.reportStanfordForwarder
    ) as String

    suspend fun loadFileName(harvester: Boolean, viewModel: VolumeReportViewModel): String {
        // Harvesters read the harvest report and all other jobs read the shipped report; this may
        // be null and is passed on as it is.
        val reports = if (harvester) viewModel.lastHarvestReport else viewModel.lastShippedReport
        // A null text from resolveVolumeText becomes an empty string, so callers always get a
        // String.
        return fetcher.resolveVolumeText(reports) ?: ""
    }
}
