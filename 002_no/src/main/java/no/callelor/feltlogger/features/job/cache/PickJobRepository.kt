/*
 * Exposes the pick-job screen as one flow of ModelResult<ScreenState> and turns user intents into
 * changes of three state flows: searchState, teamFilter and statusFilter. observeJobs follows the
 * selected organisation number and watches that user's jobs. It joins them with the clients the
 * user is logged in to and with the search state, then applies the team and status filters. From
 * these it picks a login prompt, search results, an adding or failed state, or the job list with
 * statuses and a control file reminder. Each flatMapLatest cancels the older inner flow when a
 * newer value arrives, so only the latest state is shown.
 */
package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import no.callelor.common.Logger
import no.callelor.common.model.BoxName
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult2
import no.callelor.common.model.client.Client
import no.callelor.service.ErrorMessages
import no.callelor.common.model.client.ClientListSource
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.core.LoggedInOrgUserDb
import no.callelor.feltlogger.cache.WarmUpJobCache
import no.callelor.feltlogger.controlfile.OrderRepository
import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import no.callelor.feltlogger.datasources.map.state.JobRequest
import no.callelor.feltlogger.datasources.map.state.MapStateManager
import no.callelor.feltlogger.datasources.flow.SettingsRepository as OrgSettingsRepository
import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.datasources.skogdata.search.SkogDataOrderDataSource
import no.callelor.feltlogger.features.job.model.AddJob
import no.callelor.feltlogger.features.job.model.ClearAction
import no.callelor.feltlogger.features.job.model.JobAction
import no.callelor.feltlogger.features.job.model.JobItem
import no.callelor.feltlogger.features.job.model.JobOverviewLoader
import no.callelor.feltlogger.features.job.model.JobStage
import no.callelor.feltlogger.features.job.model.NavigateTo
import no.callelor.feltlogger.features.job.model.PickJob
import no.callelor.feltlogger.features.job.model.PickJobRepositoryModel
import no.callelor.feltlogger.features.job.model.PickStatusFilter
import no.callelor.feltlogger.features.job.model.ResetSearchAndShowUserJobs
import no.callelor.feltlogger.features.job.model.ScreenState
import no.callelor.feltlogger.features.job.model.Search
import no.callelor.feltlogger.features.job.model.PickFilter as SetPickFilter
import no.callelor.feltlogger.features.job.status.JobStatus
import no.callelor.feltlogger.features.job.status.JobStatusRepository
import no.callelor.feltlogger.features.job.cache.SearchingState as SearchQueryState
import no.callelor.feltlogger.features.destination.JobMenu
import no.callelor.feltlogger.features.destination.PickSkogDataClient
import no.callelor.feltlogger.features.settings.settings.SettingsRepository
import no.callelor.library.startup.AppInitializer

/**
 * Repository behind the pick-job screen: holds the search and filter state and handles user intents.
 */
class PickJobRepository(
  private val jobSource: JobOverviewLoader,
  internal val sink: AuthSession,
  internal val store: WarmUpJobCache,
  internal val skogJobs: SkogdataJobSource2,
  private val mapRepository: MapStateManager,
  internal val organizations: ClientListSource,
  internal val skogCache: SkogDataOrderDataSource,
  internal val skogdataSettings: UserRepository,
  internal val settings: SettingsRepository,
  internal val library: AppInitializer,
  internal val orgRepository: OrgSettingsRepository,
  internal val jobConverter: JobStatusRepository,
  internal val pickStore: OrderRepository,
  internal val userRepository: CacheRepository,
  private val sessionSource: DataSource,
) {

  internal val tag = "PickJobRepository"
  /**
   * Starts at UserJobsState, so the screen lists the user's own jobs until a search intent
   * switches it to SearchQueryState.
   */
  internal val searchState = MutableStateFlow<PickJobEvent>(UserJobsState)
  /**
   * Starts with the loader's empty item, the same value that search, clear and reset write back.
   */
  internal val teamFilter = MutableStateFlow(jobSource.createEmpty())
  internal val statusFilter = MutableStateFlow(JobStage.All)

  /**
   * The value from getOrgNumFlow is named username here and is passed on as both the user and the
   * organisation number; a new value cancels the previous job watch.
   */
  fun observeJobs(): Flow<ModelResult<ScreenState>> =
    orgRepository.getOrgNumFlow()
      .flatMapLatest { username ->
        observeUserJobs(username).flatMapLatest { state -> observeFilteredJobs(username, state) }
      }
      .flowOn(Dispatchers.IO)
      .catch { error ->
        Logger.debug(tag, "Failed observing jobs", error)
        // catch sits below flowOn, so it also sees errors thrown on the IO dispatcher; after it
        // emits the error the flow completes, and the collector must collect again to get updates.
        emit(ModelResult.Error(error))
      }

  suspend fun handleIntent(intent: JobAction) {
    Logger.debug(tag, "Intent: $intent")
    when (intent) {
      is NavigateTo -> {
        // The state is reset before navigating, so coming back to this screen shows the user's
        // jobs and not an old search.
        resetState()
        sink.send(intent.destination)
      }
      is Search -> {
        // A new query also resets both filters, so the results are never narrowed by a team or
        // status picked for an earlier query.
        searchState.emit(SearchQueryState(intent.query))
        teamFilter.emit(jobSource.createEmpty())
        statusFilter.emit(JobStage.All)
      }
      is ClearAction -> {
        // Unlike resetState, clearing stays in search mode with an empty query instead of
        // returning to UserJobsState.
        searchState.emit(SearchQueryState(""))
        teamFilter.emit(jobSource.createEmpty())
        statusFilter.emit(JobStage.All)
      }
      is ResetSearchAndShowUserJobs -> resetState()
      is AddJob -> withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, and handleIntent suspends until addJob returns.
        addJob(intent)
      }
      is SetPickFilter -> teamFilter.emit(intent.team)
      is PickStatusFilter -> statusFilter.emit(intent.filter)
      is PickJob -> fetchSkogData(intent)
    }
  }

  private suspend fun resetState() {
    searchState.emit(UserJobsState)
    teamFilter.emit(jobSource.createEmpty())
    statusFilter.emit(JobStage.All)
  }

  private suspend fun fetchSkogData(pickJob: PickJob) {
    // The order matters: the active job is set, then the map state is stored, and only then does
    // JobMenu open, so the menu finds the job already chosen.
    skogJobs.setActiveJob(pickJob.orderId, pickJob.orgNum)
    saveCredentials(pickJob.orderId, pickJob.orgNum)
    sink.send(JobMenu)
  }

  internal suspend fun saveCredentials(orderId: String, orgNum: String) {
    mapRepository.setJobState(JobRequest(orgNum, orderId, false))
  }

  /**
   * The first distinctUntilChanged keeps a repeated job list from restarting the client combine.
   * The second keeps identical snapshots from restarting observeFilteredJobs.
   */
  private fun observeUserJobs(username: String?): Flow<JobListSnapshot> =
    skogJobs.watchJobs(username)
      .map { jobs -> JobListSnapshot(username, jobs) }
      .distinctUntilChanged()
      .flatMapLatest { state ->
        combine(
          organizations.observeClients(),
          skogdataSettings.users,
          searchState
        ) { clients, users, search ->
          val matchingClients = filterMatchingClients(clients, users)
          // The second argument is the matching client's orgNum. For example, with username "123"
          // and matching clients with orgNums "456" and "789", no client matches, so it is null
          // and "456" is selected.
          ensureClientOrg(username, matchingClients.firstOrNull { it.orgNum == username }?.orgNum, matchingClients)
          state.copy(clients = matchingClients, search = search)
        }
      }
      .distinctUntilChanged()

  /**
   * A change to either filter restarts observeJobList with the same snapshot, and the older list
   * flow is cancelled.
   */
  private fun observeFilteredJobs(username: String?, state: JobListSnapshot): Flow<ModelResult<ScreenState>> =
    combine(teamFilter, statusFilter) { filter, stage -> filter to stage }
      .flatMapLatest { (filter, stage) ->
        observeJobList(state, filter, stage)
      }

  /**
   * With no logged-in client the screen asks the user to log in to one; otherwise it lists the
   * user's jobs at the selected client, each with the status [JobStatusRepository] derives for it.
   * While searching it shows the client's orders that match the query (SearchJobCollector), which
   * the team and status filters scope.
   */
  private fun observeJobList(state: JobListSnapshot, filter: JobItem, stage: JobStage): Flow<ModelResult<ScreenState>> {
    // No matching client, for example because the client list result was an error, gives the login
    // prompt whatever the search state is.
    if (state.clients.isEmpty()) {
      return flow { emit(SuccessResult2(jobSource.loadSummary(NavigateTo(PickSkogDataClient())))) }
    }
    // UserJobsState reaches the else branch and falls through to the job list below.
    when (val search = state.search) {
      is SearchQueryState -> return flowOf(filter to stage)
        .transformLatest(SearchJobCollector(state, this, search.query))
        .map { SuccessResult2(it) }
      // While a job is added the list waits; a failed adding shows the error's message.
      is AddingState -> return flowOf(BoxName())
      is FailedState -> return flowOf(ErrorState2(title = ErrorMessages.messageFor(search.exception), exception = search.exception))
      else -> Unit
    }
    // combine over an empty list emits nothing, so an empty flow of statuses is used instead.
    // Otherwise the screen would never show an empty job list. Statuses keep the order of
    // state.jobs.
    val statuses: Flow<List<JobStatus?>> =
      if (state.jobs.isEmpty()) flowOf(emptyList())
      else combine(state.jobs.map { jobConverter.observeStatus(it.orgNum, it.orderId) }) { it.toList() }
    // The control file reminder of the machine's latest control file shows over the jobs (pickStore asks the native
    // side); while no control file is stored it has no value, and the jobs show without it.
    return combine(statuses, pickStore.observe(state.orgNum).onStart { emit(null) }) { it, reminder ->
      SuccessResult2(jobSource.loadJobState(state.orgNum, state.clients, state.jobs, it, reminder))
    }
  }

  internal fun getJobSource(): JobOverviewLoader = jobSource

  // Falls back to the first available client when no organisation has been chosen yet.
  internal suspend fun ensureClientOrg(orgNum: String?, orderId: String?, it: List<Client>) {
    // Either missing value triggers the fallback when clients exist. For example, orgNum null and
    // clients [A, B] select A's orgNum; an empty client list changes nothing.
    if ((orgNum == null || orderId == null) && it.isNotEmpty()) {
      val firstOrgNum = it.first().orgNum
      Logger.info(tag, "Client org not set. Setting first: $firstOrgNum")
      orgRepository.setSelectedClientOrgNum(firstOrgNum)
    }
  }

  /**
   * Keeps each client whose orgNum appears among the logged-in users, once even if several users
   * share it. For example, clients 1, 2 and 3 with users for 2 give [2]. A result with no data
   * gives an empty list.
   */
  internal fun filterMatchingClients(
    result: ModelResult<List<Client>>,
    it: List<LoggedInOrgUserDb>
  ): List<Client> =
    result.dataOrNull?.filter { client ->
      it.firstOrNull { user -> user.orgNum == client.orgNum } != null
    } ?: emptyList()
}
