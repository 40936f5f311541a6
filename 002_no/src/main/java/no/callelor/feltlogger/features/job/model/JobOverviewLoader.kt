package no.callelor.feltlogger.features.job.model

import app.resources.AppRes
import app.resources.login
import app.resources.noClientsLoggedIn
import app.resources.noJobsInList
import app.resources.ownership
import app.resources.searchByNameOrOrder
import app.resources.tradeOrderShort
import no.callelor.common.model.Loaded
import no.callelor.common.model.client.Client
import no.callelor.common.model.source.DataSource
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feltlogger.core.JobDb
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
    private val strings: DataSource,
    formEngine: FormEngine2,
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
     * it; pressing a job picks it. statuses lines up with jobs (null while a status is not known).
     */
    suspend fun loadJobState(
        orgNum: String?,
        clients: List<Client>,
        jobs: List<JobDb>,
        statuses: List<JobStatus?>,
    ): JobPickerState {
        val client = clients.firstOrNull { it.orgNum == orgNum }
        val groups = jobs.mapIndexed { index, job -> job to statuses.getOrNull(index) }
            .sortedByDescending { (job, _) -> job.addedSystemTime }
            .map { (job, status) -> JobGroup(toUiModel(job, status), PickJob(job.orderId, job.orgNum, job.originalSupplierName)) }
        val header = if (groups.isEmpty()) strings.getString(Res.string.noJobsInList()) else ""
        return JobPickerState(
            title = client?.name ?: "",
            currentClient = null,
            searchState = EmptySearch(strings.getString(AppRes.S.searchByNameOrOrder)),
            userJobs = Loaded(JobCheckItem(alert = null, tasks = emptyList(), header = header, groups = groups)),
            showBadge = false,
        )
    }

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
