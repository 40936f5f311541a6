package no.callelor.feltlogger.features.job.model

import app.resources.AppRes
import app.resources.login
import app.resources.noClientsLoggedIn
import app.resources.noJobsInList
import app.resources.noSearchResultFor
import app.resources.ownership
import app.resources.searchByNameOrOrder
import app.resources.searchResultHeader
import app.resources.showAll
import app.resources.tradeOrderShort
import no.callelor.common.ControlFileReminderDto
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.Loaded
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.ModelResult
import no.callelor.common.model.client.Client
import no.callelor.common.model.client.ClientType
import no.callelor.common.model.source.DataSource
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.go.dtos.SearchResultOrderItemDto
import no.callelor.feltlogger.features.job.cache.JobListSnapshot
import no.callelor.feltlogger.features.destination.MachineFiles
import no.callelor.feltlogger.features.destination.PickSkogDataClient
import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesArguments
import no.callelor.feltlogger.features.job.status.JobStatus
import no.callelor.feltlogger.features.job.status.StatusMessageMapper
import no.callelor.feltlogger.jobitemui.JobItemUiModel
import no.callelor.feltlogger.jobitemui.NameAndValue
import resources.Res

/**
 * Builds the job picker's screen states from what the repository holds: the user's jobs with their
 * statuses, or the message shown while the user is logged in to no client. Texts come from the
 * app's strings.
 */
class JobOverviewLoader(
    internal val strings: DataSource,
    private val formEngine: FormEngine2,
) {
    private val statusMessages = StatusMessageMapper(strings, formEngine)

    /** The team filter's starting entry: no team picked, so the search is not scoped to one. */
    fun createEmpty(): JobItem = JobItem(id = "", key = "", title = "")

    /** No client logged in: the message, and the login button, which sends [loginIntent]. */
    suspend fun loadSummary(loginIntent: JobAction): NoClientLoggedIn = NoClientLoggedIn(
        message = strings.getString(Res.string.noClientsLoggedIn()),
        buttonText = strings.getString(Res.string.login()),
        intent = loginIntent,
        showBadge = false,
    )

    /**
     * The user's own jobs at the selected client, newest first, each with the status shown for
     * it; pressing a job picks it. statuses lines up with jobs (null while a status is not known). A control file
     * [reminder] that says show is the alert on top, which opens the control file picker of the client.
     */
    suspend fun loadJobState(
        orgNum: String?,
        clients: List<Client>,
        jobs: List<JobDb>,
        statuses: List<JobStatus?>,
        reminder: ControlFileReminderDto? = null,
    ): JobPickerState {
        val client = clients.firstOrNull { it.orgNum == orgNum }
        val groups = jobs.mapIndexed { index, job -> job to statuses.getOrNull(index) }
            .sortedByDescending { (job, _) -> job.addedSystemTime }
            .map { (job, status) -> JobGroup(toUiModel(job, status), PickJob(job.orderId, job.orgNum, job.originalSupplierName)) }
        val header = if (groups.isEmpty()) strings.getString(Res.string.noJobsInList()) else ""
        return JobPickerState(
            title = client?.name ?: "",
            currentClient = client?.let { currentClient(it) },
            searchState = EmptySearch(strings.getString(AppRes.S.searchByNameOrOrder)),
            userJobs = Loaded(JobCheckItem(alert = reminder?.takeIf { it.show && orgNum != null }?.let {
                JobCheckItem.Alert(it.message, NavigateTo(MachineFiles(MachineFilesArguments.PickControlFile(orgNum!!))))
            }, tasks = emptyList(), header = header, groups = groups)),
            showBadge = false,
        )
    }

    /** A search has started: the results and the teams are still loading. */
    suspend fun loadMessageState(data: JobListSnapshot, query: String, teamId: String): JobPickerState =
        searching(data, query, JobItem(id = teamId, key = teamId, title = ""), null, JobStage.All, LoadingResult)

    /** The search of the client's orders failed. */
    suspend fun loadErrorState(query: String, data: JobListSnapshot, exception: Throwable?): JobPickerState =
        searching(data, query, createEmpty(), null, JobStage.All, ErrorResult(exception))

    /** No order matches the query and the filters. */
    suspend fun loadFilteredState(
        data: JobListSnapshot,
        query: String,
        departments: List<String>,
        team: JobItem,
        stage: JobStage,
    ): JobPickerState = searching(
        data, query, team, departments, stage,
        Loaded(JobCheckItem(alert = null, tasks = emptyList(), header = strings.getString(Res.string.noSearchResultFor()).format(query), groups = emptyList())),
    )

    /**
     * The orders found: pressing one adds it to the user's jobs, or picks it when the user has it
     * already.
     */
    suspend fun buildOrderItems(
        data: JobListSnapshot,
        orders: List<SearchResultOrderItemDto>,
        query: String,
        team: JobItem,
        departments: List<String>,
        stage: JobStage,
    ): JobPickerState {
        val groups = orders.map { found ->
            val order = found.contractorOrder
            val row = found.contractorOrderSearchResult
            val orgNum = data.orgNum ?: ""
            val action = if (data.jobs.any { it.orderId == order.orderId }) {
                PickJob(order.orderId, orgNum, row.originalSupplierName)
            } else {
                AddJob(
                    orderId = order.orderId,
                    orgNum = orgNum,
                    originalSupplierName = row.originalSupplierName,
                    serviceOrderId = order.serviceOrderId,
                    connectedTradeOrderNum = row.connectedTradeOrderNum,
                    ownershipMark = order.ownershipMark,
                    serviceItemNum = order.serviceItemNum,
                    orderNum = order.order.orderNum,
                    message = order.order.message,
                    everythingProduced = order.everythingProduced,
                    everythingDeliveredToRoad = order.everythingDeliveredToRoad,
                )
            }
            JobGroup(
                JobItemUiModel(
                    orderId = order.orderId,
                    originalSupplierName = row.originalSupplierName,
                    connectedTradeOrderNum = NameAndValue(strings.getString(AppRes.S.tradeOrderShort), row.connectedTradeOrderNum),
                    ownerShipMark = order.ownershipMark.takeIf { it.isNotBlank() }
                        ?.let { NameAndValue(strings.getString(AppRes.S.ownership), it) },
                    description = order.order.message.takeIf { it.isNotBlank() },
                    status = null,
                ),
                action,
            )
        }
        val header = strings.getString(AppRes.S.searchResultHeader)
        return searching(data, query, team, departments, stage, Loaded(JobCheckItem(alert = null, tasks = emptyList(), header = header, groups = groups)))
    }

    /** The search panel over the client's jobs; departments is null while the teams load. */
    private suspend fun searching(
        data: JobListSnapshot,
        query: String,
        team: JobItem,
        departments: List<String>?,
        stage: JobStage,
        result: ModelResult<JobCheckItem>,
    ): JobPickerState {
        val teams = departments?.let { names ->
            val items = listOf(createEmpty().copy(title = strings.getString(AppRes.S.showAll))) +
                names.map { JobItem(id = it, key = it, title = it) }
            GroupState(items.firstOrNull { it.id == team.id } ?: items.first(), items)
        } ?: LoadingState
        val client = data.clients.firstOrNull { it.orgNum == data.orgNum }
        return JobPickerState(
            title = client?.name ?: "",
            currentClient = client?.let { currentClient(it) },
            searchState = Searching(
                searchQuery = query,
                searchHint = strings.getString(AppRes.S.searchByNameOrOrder),
                teamsPicker = teams,
                productionStatusPicker = JobNode(stage, JobStage.entries),
                newClientButton = NewClientButton(strings.getString(Res.string.login())),
                searchResult = result,
            ),
            userJobs = Loaded(JobCheckItem(alert = null, tasks = emptyList(), header = "", groups = emptyList())),
            showBadge = false,
        )
    }

    /** The selected client over the list; pressing it opens the client picker. */
    private fun currentClient(client: Client): CurrentClient = CurrentClient(
        name = client.name,
        shortName = client.name,
        icon = formEngine.clientIcon(client.orgNum, client.type == ClientType.Skogdata),
        intent = NavigateTo(PickSkogDataClient()),
    )

    private suspend fun toUiModel(job: JobDb, status: JobStatus?): JobItemUiModel = JobItemUiModel(
        orderId = job.orderId,
        originalSupplierName = job.originalSupplierName,
        connectedTradeOrderNum = NameAndValue(strings.getString(AppRes.S.tradeOrderShort), job.connectedTradeOrderNum),
        ownerShipMark = job.ownerShipMark.takeIf { it.isNotBlank() }
            ?.let { NameAndValue(strings.getString(AppRes.S.ownership), it) },
        description = job.message.takeIf { it.isNotBlank() },
        status = status?.let { statusMessages.buildStatusMessage(it, job.originalSupplierName) },
    )
}
