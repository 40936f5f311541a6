package no.callelor.feltlogger.features.job.action

import app.resources.AppRes
import app.resources.DefaultHolder
import app.resources.forestFire
import app.resources.deactivateJob
import app.resources.deleting
import app.resources.deviationAcceptedForwarder
import app.resources.deviationAcceptedHarvester
import app.resources.deviationNotAccepted
import app.resources.deviationSetAllForwarder
import app.resources.deviationSetAllProduced
import app.resources.deviationWaitingForForwarder
import app.resources.deviationWaitingForHarvester
import app.resources.downloadMapForOffline
import app.resources.downloadMapStatus
import app.resources.downloadMapStatusError
import app.resources.errorMessageRequest
import app.resources.fetchingNewestJob
import app.resources.fileStatusNoReport
import app.resources.orderInfo
import app.resources.pickupPoints
import app.resources.production
import res.titleQuery
import strings.RequestCodes
import app.resources.reportUploadSuccess
import app.resources.reportVolume
import app.resources.reporting
import app.resources.signed
import app.resources.signWorkOrder
import app.resources.tradeOrderShort
import app.resources.uploadFailed
import app.resources.work_order_accept_already_signed
import app.resources.work_order_accept_forwarder
import app.resources.work_order_accept_harvester
import app.resources.work_order_missing
import app.resources.you_are_logged_out
import commonresources.CommonStrings
import commonresources.forwarder
import commonresources.harvester
import no.callelor.common.model.source.DataSource
import no.callelor.core.ui.compose.widgets.list.row.ListRowModel
import no.callelor.design.system.icons.catalog.DesignIcon
import no.callelor.design.ui.components.buttons.SegmentedButton
import no.callelor.feature.map.mapfeatures.common.MapButtonState
import no.callelor.feature.map.mapfeatures.model.FeatureRecord
import no.callelor.feltlogger.autoreport.AutoReportModelFactory
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.adapters.model.HarvestRoleResolver
import no.callelor.feltlogger.datasources.files.JobFileSource
import no.callelor.feltlogger.datasources.map.fetch.Downloading
import no.callelor.feltlogger.datasources.map.fetch.NotDownloaded
import no.callelor.feltlogger.datasources.map.fetch.Success
import no.callelor.feltlogger.datasources.map.fetch.SuccessButFailedLayers
import no.callelor.feltlogger.datasources.map.state.Job
import no.callelor.feltlogger.datasources.map.state.MapJobState
import no.callelor.feltlogger.datasources.map.state.MapSectionImageForJob
import no.callelor.feltlogger.datasources.orgconfig.Features
import no.callelor.feltlogger.datasources.signing.AllForwardedNotSet
import no.callelor.feltlogger.datasources.signing.AllProducedNotSet
import no.callelor.feltlogger.datasources.signing.EmptyFeatureSource
import no.callelor.feltlogger.datasources.signing.Signed
import no.callelor.feltlogger.datasources.signing.SignedForwarder
import no.callelor.feltlogger.datasources.signing.SignedHarvester
import no.callelor.feltlogger.datasources.signing.SignedHarvesterForwarder
import no.callelor.feltlogger.datasources.signing.SigningState
import no.callelor.feltlogger.datasources.signing.SigningStateResolver
import no.callelor.feltlogger.datasources.signing.WaitingForForwarderSign
import no.callelor.feltlogger.datasources.signing.WaitingForHarvesterSign
import no.callelor.feltlogger.datasources.signing.WaitingForPDF
import no.callelor.feltlogger.datasources.skogdata.files.DeviationFilesStatus
import no.callelor.feltlogger.datasources.skogdata.files.EmptyDeviationFile
import no.callelor.feltlogger.datasources.skogdata.files.FileGenerated
import no.callelor.feltlogger.datasources.skogdata.files.FileStatus
import no.callelor.feltlogger.datasources.skogdata.files.MissingDeviationFile
import no.callelor.feltlogger.datasources.files.JobMinimal
import no.callelor.feltlogger.features.destination.Attachments
import no.callelor.feltlogger.features.destination.ForestFire
import no.callelor.library.action.GreenBoxAction
import no.callelor.library.action.GreenBoxActionType
import no.callelor.feltlogger.features.destination.Incidents
import no.callelor.feltlogger.features.destination.JobInfo as JobInfoDestination
import no.callelor.feltlogger.features.destination.KeyFigures
import no.callelor.feltlogger.features.destination.LoginSkogDataClient
import no.callelor.feltlogger.features.destination.MachineFiles
import no.callelor.feltlogger.features.destination.MeasurementTickets
import no.callelor.feltlogger.features.destination.OpenLocalFile
import no.callelor.feltlogger.features.destination.PickupLocations
import no.callelor.feltlogger.features.destination.RemainingTasks
import no.callelor.library.analytics.LibraryDeviation
import no.callelor.library.content.LibraryTopic
import no.callelor.feltlogger.features.destination.ShowVolume
import no.callelor.feltlogger.features.destination.SignWorkOrder
import no.callelor.feltlogger.features.destination.WreckAndDowngrade
import no.callelor.feltlogger.features.job.sync.JobState
import no.callelor.feltlogger.features.job.ui.action.JobDetails
import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesArguments
import no.callelor.feltlogger.geo.dto.JobDataWrapper
import no.callelor.feltlogger.geo.dto.JobStatusWrapper
import no.callelor.feltlogger.geo.dto.MapData
import no.callelor.library.machine.MachineRole
import no.callelor.signing.SignWorkOrderButtonState
import no.callelor.signing.SignWorkOrderButtonUiModel
import no.callelor.ui.SubTitleColor
import strings.ItemKeys
import resources.Strings
import resources.incidentsLabel
import resources.keyFigures
import resources.map
import resources.nothingReportedSoFar
import resources.reportedVolumeTitle
import resources.wreckAndDowngrade
import resources.Res
import shared.deleteJob
import sharedresources.SharedHolder
import sharedresources.measuringTickets
import sharedresources.orderTitle
import appresources.AppStrings
import appresources.jobAttachmentDirectory
import appresources.selfCheck
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feltlogger.features.destination.FormEngine

/**
 * The job menu's texts and section builder: the toast texts of the menu's actions, and the rows
 * the menu shows for the open job, built from its loaded data (report data, order status, map
 * data, the organisation's features), each row carrying the intent a tap on it sends.
 */
class DeviationSaver(
    private val dataSource: DataSource,
    private val signingState: SigningStateResolver,
    private val autoReports: AutoReportModelFactory,
) {

    /** Shown when an upload or download from the job menu went through. */
    suspend fun successMessage(): String = dataSource.get(AppRes.S.reportUploadSuccess)

    /** Shown when an upload or download from the job menu did not go through. */
    suspend fun statusMessage(): String = dataSource.get(AppRes.S.uploadFailed)

    /** The error's own message, or the generic failed-request text when it has none. */
    suspend fun errorMessage(e: Throwable): String =
        e.message?.takeIf { it.isNotBlank() } ?: dataSource.get(DefaultHolder.errorMessageRequest)

    /** Shown while the job is being fetched again from the server (after its switches were set). */
    suspend fun loadTitle(): String = dataSource.get(DefaultHolder.fetchingNewestJob)

    /**
     * Why the menu cannot be shown in this state: while the job is being deleted, the deleting
     * text; any other state that is not Ongoing reads as the job being deactivated.
     */
    suspend fun describeStatus(state: JobState): Throwable = IllegalStateException(
        when (state) {
            JobState.LoadingDelete -> dataSource.get(DefaultHolder.deleting)
            else -> dataSource.get(DefaultHolder.deactivateJob)
        }
    )

    /**
     * The menu of a job whose client the user is not logged in to: the logged-out text, the way to
     * the client's login and the job's delete intent.
     */
    internal suspend fun createOrder(job: JobDb): NotLoggedInToCurrentJobs = NotLoggedInToCurrentJobs(
        message = dataSource.get(Strings.you_are_logged_out),
        loginIntent = NavigateTo(LoginSkogDataClient(job.orgNum)),
        deleteIntent = deleteIntent(job),
    )

    /** The map feature the map shows for a job (null while the map shows none): the job's order on the map. */
    fun toFeatureInfo(state: MapJobState): FeatureRecord? = when (state) {
        is Job -> FeatureRecord(state.orderId, 0)
        is MapSectionImageForJob -> FeatureRecord(state.orderId, 0)
        else -> null
    }

    /**
     * The menu's rows for a job the user is logged in to: the top section (role, map, job info, sign
     * button), the reporting section, the production section, the job section with its files and,
     * when the organisation lets jobs be removed, the remove button.
     */
    internal suspend fun buildSections(
        job: JobDb,
        jobData: JobDataWrapper,
        jobStatus: JobStatusWrapper,
        features: Features,
        jobStatusResult: DeviationFilesStatus,
        fileSource: JobFileSource,
        mapData: MapData,
        machineRole: MachineRole,
        hasOrgConfig: Boolean,
        remainingTasks: Int?,
    ): List<JobListItem> = buildList {
        add(topSection(job, jobStatus, features, mapData, machineRole, hasOrgConfig))
        if (features.prodForw || features.everythingProdForw) {
            add(reportingSection(job, jobData, jobStatus, jobStatusResult, features))
        }
        add(productionSection(features))
        add(jobSection(job, jobData, features, fileSource, remainingTasks))
        if (features.removeFromList) {
            add(RemoveJob(dataSource.get(Res.string.deleteJob), confirmDelete(job, jobStatusResult)))
        }
    }

    private suspend fun topSection(
        job: JobDb,
        jobStatus: JobStatusWrapper,
        features: Features,
        mapData: MapData,
        machineRole: MachineRole,
        hasOrgConfig: Boolean,
    ): TopSection = TopSection(
        role = roleState(job, machineRole),
        mapButton = if (features.map) mapButton(job, mapData) else null,
        jobInfo = JobInfo(
            left = JobDetails(dataSource.get(SharedHolder.orderTitle), job.orderNum.toString()),
            right = JobDetails(dataSource.get(AppRes.S.tradeOrderShort), job.connectedTradeOrderNum),
        ),
        signWorkOrderButton = signButton(job, jobStatus, features, hasOrgConfig),
    )

    /**
     * A job both produced and forwarded lets the user pick which side this machine reports; the
     * machine's own role is the suggestion while none is picked, and a missing pick is a warning.
     */
    private suspend fun roleState(job: JobDb, machineRole: MachineRole): RoleState {
        if (job.serviceType != DeviationStatus.ProducedAndForwarded) return NothingToPick
        val picked = job.role.takeIf { it != HarvestRole.NotSet } ?: when (machineRole) {
            MachineRole.Harvester -> HarvestRole.Harvester
            MachineRole.Forwarder -> HarvestRole.Forwarder
            MachineRole.NotSet -> HarvestRole.NotSet
        }
        val harvester = dataSource.get(CommonStrings.harvester)
        val forwarder = dataSource.get(CommonStrings.forwarder)
        return RolePicker(
            id = job.orderId,
            role = when (picked) {
                HarvestRole.Harvester -> harvester
                HarvestRole.Forwarder -> forwarder
                HarvestRole.NotSet -> ""
            },
            type = picked,
            warning = job.role == HarvestRole.NotSet,
            rolesToPick = RoleToPick(
                segmentedButton = listOf(
                    SegmentedButton(harvester, picked == HarvestRole.Harvester),
                    SegmentedButton(forwarder, picked == HarvestRole.Forwarder),
                ),
                intents = listOf(PickHarvesterRole(job.orderId, job.orgNum), PickForwarderRole(job.orderId, job.orgNum)),
            ),
            rolePicked = job.role != HarvestRole.NotSet,
        )
    }

    /** Shows the job on the map; the second button asks before the job's map is downloaded again. */
    private suspend fun mapButton(job: JobDb, mapData: MapData): MapButton {
        val download = mapData.mapDownloadStatusApp
        val subtitle = when (download) {
            is Downloading -> dataSource.get(DefaultHolder.downloadMapStatus)
            is SuccessButFailedLayers -> dataSource.get(DefaultHolder.downloadMapStatusError)
            is NotDownloaded -> download.message.takeIf { it.isNotBlank() } ?: dataSource.get(DefaultHolder.downloadMapForOffline)
            is Success -> download.message.takeIf { it.isNotBlank() }
            else -> null
        }
        return MapButton(
            state = MapButtonState(dataSource.get(Strings.map), subtitle, download is Downloading),
            primaryAction = SetMapState(Job(job.orgNum, job.orderId, true)),
            secondaryAction = ConfirmReDownloadMap(
                dataSource.get(DefaultHolder.downloadMapForOffline),
                DownloadMap(job.orgNum, job.orderId),
            ),
        )
    }

    /**
     * The sign button asks for action while the job waits for this user's signature or for its
     * switches; it is enabled only when the organisation signs work orders and has the form for it.
     */
    private suspend fun signButton(
        job: JobDb,
        jobStatus: JobStatusWrapper,
        features: Features,
        hasOrgConfig: Boolean,
    ): SignWorkOrderButton {
        val state = signingState.resolveSigningState(jobStatus.deviationResult, jobStatus.orderStatus, job)
        val enabled = features.workOrder && hasOrgConfig
        return SignWorkOrderButton(
            uiModel = SignWorkOrderButtonUiModel(
                text = dataSource.get(AppRes.S.signWorkOrder),
                subText = if (enabled) signingText(state) else dataSource.get(Strings.work_order_missing),
                enabled = enabled,
                state = if (enabled && needsAction(state)) SignWorkOrderButtonState.TakeAction else SignWorkOrderButtonState.Default,
            ),
            intent = NavigateTo(SignWorkOrder),
        )
    }

    private fun needsAction(state: SigningState): Boolean = when (state) {
        AllProducedNotSet, AllForwardedNotSet, WaitingForHarvesterSign, WaitingForForwarderSign, EmptyFeatureSource -> true
        else -> false
    }

    private suspend fun signingText(state: SigningState): String = when (state) {
        AllProducedNotSet -> dataSource.get(DefaultHolder.deviationSetAllProduced)
        AllForwardedNotSet -> dataSource.get(DefaultHolder.deviationSetAllForwarder)
        WaitingForHarvesterSign -> dataSource.get(Strings.work_order_accept_harvester)
        WaitingForForwarderSign -> dataSource.get(Strings.work_order_accept_forwarder)
        Signed, SignedHarvester, SignedForwarder, SignedHarvesterForwarder -> dataSource.get(Strings.work_order_accept_already_signed)
        WaitingForPDF -> dataSource.get(AppRes.S.signed)
        else -> ""
    }

    /**
     * Reporting: the report row (its card offers the volume file found for the job), then the
     * all-produced and all-forwarded switches of the sides the job's role reports, each asking
     * before it is flipped, and, when the client has deviations, the self-check of the job's side, which tells
     * whether its signed report is there.
     */
    private suspend fun reportingSection(
        job: JobDb,
        jobData: JobDataWrapper,
        jobStatus: JobStatusWrapper,
        files: DeviationFilesStatus,
        features: Features,
    ): JobHeaderItem {
        val role = HarvestRoleResolver.resolveHarvestRole(job)
        val minimal = JobMinimal(job.clientName, job.originalSupplierName, job.orderNum, job.orgNum, job.orderId)
        val isHarvester = role != HarvestRole.Forwarder
        val items = buildList<Any> {
            add(
                ReportActionItem(
                    rowModel = ListRowModel(
                        icon = DesignIcon.ProductionFile,
                        title = dataSource.get(AppRes.S.reportVolume),
                        subtitle = if (jobStatus.reportStatus.pbAssortmentMatch == null) dataSource.get(DefaultHolder.nothingReportedSoFar) else null,
                        hasAttachment = true,
                    ),
                    autoReport = autoReports.createModel(jobData.fileToReport, job),
                    attachmentAction = NavigateTo(MachineFiles(MachineFilesArguments.CopyProductionFilesToAttachment(minimal))),
                    selectionAction = NavigateTo(
                        MachineFiles(MachineFilesArguments.PickVolumeFile(minimal, isHarvester, job.originalSupplierName))
                    ),
                )
            )
            val canSwitch = jobStatus.reportStatus.canSwitchEverythingDoneSwitch
            if (role != HarvestRole.Forwarder && job.serviceType != DeviationStatus.Forwarded) {
                val title = dataSource.get(DefaultHolder.deviationSetAllProduced)
                add(
                    switchRow(
                        title = title,
                        status = files.harvesterStatus,
                        accepted = dataSource.get(DefaultHolder.deviationAcceptedHarvester),
                        waiting = dataSource.get(DefaultHolder.deviationWaitingForHarvester),
                        isChecked = job.allProduced,
                        isEnabled = canSwitch,
                        action = ConfirmAllProduced(title, AllProduced(job.orgNum, job.orderId, !job.allProduced)),
                    )
                )
            }
            if (role != HarvestRole.Harvester && job.serviceType != DeviationStatus.Produced) {
                val title = dataSource.get(DefaultHolder.deviationSetAllForwarder)
                add(
                    switchRow(
                        title = title,
                        status = files.forwarderStatus,
                        accepted = dataSource.get(DefaultHolder.deviationAcceptedForwarder),
                        waiting = dataSource.get(DefaultHolder.deviationWaitingForForwarder),
                        isChecked = job.allForwarded,
                        isEnabled = canSwitch,
                        action = ConfirmAllForwarded(title, AllForwarded(job.orgNum, job.orderId, !job.allForwarded)),
                    )
                )
            }
            if (features.deviations) {
                val (subtitle, color) = if (isHarvester) {
                    fileStatusText(files.harvesterStatus, dataSource.get(DefaultHolder.deviationAcceptedHarvester), dataSource.get(DefaultHolder.deviationWaitingForHarvester), job.allProduced)
                } else {
                    fileStatusText(files.forwarderStatus, dataSource.get(DefaultHolder.deviationAcceptedForwarder), dataSource.get(DefaultHolder.deviationWaitingForForwarder), job.allForwarded)
                }
                // ActionMapper has no action type for FormEngine: the row names the self-check's feature editing.
                add(
                    ReportActionItem(
                        rowModel = ListRowModel(icon = DesignIcon.PencilEdit, title = dataSource.get(AppStrings.selfCheck), subtitle = subtitle, status = color),
                        autoReport = null,
                        attachmentAction = null,
                        selectionAction = NavigateTo(
                            FormEngine(FormEngineTypes.SelfCheck(job.orgNum, job.orderId, isHarvester)),
                            GreenBoxAction(GreenBoxActionType.FeatureEditing, "SelfCheck"),
                        ),
                    )
                )
            }
        }
        return JobHeaderItem(
            header = Header(title = dataSource.get(AppRes.S.reporting), icon = DesignIcon.ProductionFile),
            items = items,
            isEnabled = true,
        )
    }

    /** A switch row whose subtitle tells the state of the side's deviation file. */
    private suspend fun switchRow(
        title: String,
        status: FileStatus,
        accepted: String,
        waiting: String,
        isChecked: Boolean,
        isEnabled: Boolean,
        action: Intent,
    ): JobItemState {
        val (subtitle, color) = fileStatusText(status, accepted, waiting, isChecked)
        return JobItemState(
            icon = DesignIcon.PencilEdit.drawable,
            title = title,
            subtitle = subtitle,
            status = color,
            isChecked = isChecked,
            isEnabled = isEnabled,
            action = action,
        )
    }

    /** The text and colour that tell the state of a side's deviation file. */
    private suspend fun fileStatusText(status: FileStatus, accepted: String, waiting: String, isChecked: Boolean): Pair<String, SubTitleColor> =
        when (status) {
            is FileGenerated -> accepted to SubTitleColor.Success
            EmptyDeviationFile -> dataSource.get(DefaultHolder.fileStatusNoReport) to SubTitleColor.Warning
            MissingDeviationFile -> (if (isChecked) waiting else dataSource.get(DefaultHolder.deviationNotAccepted)) to SubTitleColor.Alternative
        }

    /** Production: volume, key figures, measuring tickets, wreck and downgrade, as the organisation has them. */
    private suspend fun productionSection(features: Features): JobHeaderItem {
        val items = buildList<Any> {
            add(navigationRow(DesignIcon.Tables, dataSource.get(Res.string.reportedVolumeTitle), NavigateTo(ShowVolume)))
            if (features.keyFigures) {
                add(navigationRow(DesignIcon.Calculator, dataSource.get(DefaultHolder.keyFigures), NavigateTo(KeyFigures)))
            }
            if (features.measuringTickets) {
                add(navigationRow(DesignIcon.Receipt, dataSource.get(SharedHolder.measuringTickets), NavigateTo(MeasurementTickets())))
            }
            if (features.wreckAndDowngrade) {
                add(navigationRow(DesignIcon.RecycleBag, dataSource.get(Strings.wreckAndDowngrade), NavigateTo(WreckAndDowngrade)))
            }
        }
        return JobHeaderItem(
            header = Header(title = dataSource.get(AppRes.S.production), icon = DesignIcon.Tables),
            items = items,
            isEnabled = true,
        )
    }

    /**
     * The job: its info, pickup points, attachments, incidents, the forest fire permit, the remaining tasks (with their
     * count once known) and the job's files, each opening its screen.
     */
    private suspend fun jobSection(
        job: JobDb,
        jobData: JobDataWrapper,
        features: Features,
        fileSource: JobFileSource,
        remainingTasks: Int?,
    ): JobHeaderItem {
        val items = buildList<Any> {
            add(navigationRow(DesignIcon.Link, dataSource.get(AppRes.S.orderInfo), NavigateTo(JobInfoDestination)))
            add(navigationRow(DesignIcon.DialPad, dataSource.get(AppRes.S.pickupPoints), NavigateTo(PickupLocations)))
            if (features.attachments) {
                add(navigationRow(DesignIcon.PaperTray, dataSource.get(AppStrings.jobAttachmentDirectory), NavigateTo(Attachments)))
            }
            if (features.incidents) {
                add(navigationRow(DesignIcon.Add, dataSource.get(ItemKeys.incidentsLabel), NavigateTo(Incidents)))
            }
            // ActionMapper has no action type for ForestFire: the row names the permit's feature editing.
            if (features.forestFire) {
                add(navigationRow(DesignIcon.PencilEdit, dataSource.get(DefaultHolder.forestFire), NavigateTo(ForestFire, GreenBoxAction(GreenBoxActionType.FeatureEditing, "ForestFire"))))
            }
            if (features.remainingTasks && remainingTasks != null) {
                // ActionMapper has no action type for RemainingTasks, so the row names its analytics event.
                add(
                    ReportActionItem(
                        rowModel = ListRowModel(
                            icon = DesignIcon.PencilEdit,
                            title = dataSource.get(RequestCodes.titleQuery),
                            subtitle = remainingTasks.toString(),
                            status = if (remainingTasks > 0) SubTitleColor.Warning else SubTitleColor.Success,
                        ),
                        autoReport = null,
                        attachmentAction = null,
                        selectionAction = NavigateTo(RemainingTasks(), LibraryDeviation(LibraryTopic.RemainingTasks)),
                    )
                )
            }
            fileSource.files.forEach { file ->
                add(navigationRow(DesignIcon.ProductionFile, file.fileName, NavigateTo(OpenLocalFile(file.localFilePath, file.fileName))))
            }
        }
        return JobHeaderItem(
            header = Header(title = job.clientName, subTitle = job.originalSupplierName, icon = DesignIcon.Link),
            items = items,
            isEnabled = true,
        )
    }

    /** A row that opens another screen (job rows, drawn as JobItemState, are the menu's switches). */
    private fun navigationRow(icon: DesignIcon, title: String, action: Intent): ReportActionItem = ReportActionItem(
        rowModel = ListRowModel(icon = icon, title = title),
        autoReport = null,
        attachmentAction = null,
        selectionAction = action,
    )

    /** Asks before the job is removed from the list, naming the state of its deviation files. */
    private suspend fun confirmDelete(job: JobDb, files: DeviationFilesStatus): ConfirmDeleteJob = ConfirmDeleteJob(
        title = dataSource.get(Res.string.deleteJob),
        intent = deleteIntent(job),
        jobStatus = listOf(
            fileStatus(dataSource.get(CommonStrings.harvester), files.harvesterStatus),
            fileStatus(dataSource.get(CommonStrings.forwarder), files.forwarderStatus),
        ),
    )

    private suspend fun fileStatus(side: String, status: FileStatus): Status = when (status) {
        is FileGenerated -> Status(side, status.fileName, true)
        EmptyDeviationFile -> Status(side, dataSource.get(DefaultHolder.fileStatusNoReport), false)
        MissingDeviationFile -> Status(side, dataSource.get(DefaultHolder.deviationNotAccepted), false)
    }

    private fun deleteIntent(job: JobDb): DeleteJob =
        DeleteJob(JobDeleted, orderId = job.orderId, orgNum = job.orgNum)

    /** The analytics event of a job removed from the menu. */
    private object JobDeleted : no.callelor.library.analytics.AnalyticsEvent {
        override val name: String get() = "job_deleted"
    }
}
