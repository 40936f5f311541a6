/*
 * Turns remaining-task data into a flow of loading, error or success UI results, with a data
 * source chosen by the argument type. For an org number, it combines that org's observed tasks
 * with the hide-completed flag. For the current job, it rebuilds a combined flow each time the job
 * changes. That flow adds a filter value made from the org's features and the order's status. Each
 * emission gets a freshly fetched title, and unwrap builds content only on success.
 */
package no.callelor.feltlogger.features.job.remainingtasks

import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import no.callelor.common.Logger
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.ErrorState
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.LoadingState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.SuccessResult2
import no.callelor.common.model.session.AuthSession
import no.callelor.service.toModelResult
import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.datasources.remainingtasks.RemainingTasksDataSource
import no.callelor.feltlogger.datasources.remainingtasks.RemainingTasksDto
import no.callelor.feltlogger.datasources.skogdata.job.OrderStatusSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.features.job.remainingtasks.ui.NavigateTo
import no.callelor.feltlogger.features.job.remainingtasks.ui.RemainingTasksUiModel
import no.callelor.feltlogger.features.job.remainingtasks.ui.RemainingTasksRepository as RemoteRemainingTasksRepository

class RemainingTasksRepository(
  internal val remoteSource: RemoteRemainingTasksRepository,
  private val taskNotifier: AuthSession,
  private val orgDataSource: RemainingTasksDataSource,
  private val jobDataSource: SkogdataJobSource2,
  private val jobSource: CacheRepository,
  private val taskDataSource: OrderStatusSource,
) {
  internal val logTag = "RemainingTasksRepository"

  fun loadTasks(
    arguments: RemainingTasksArguments,
    hideCompletedTasksFlow: Flow<Boolean>,
  ): Flow<ModelResult<RemainingTasksUiModel>> {
    // Each branch gives a flow that emits again whenever any of its inputs emits.
    val resultFlow = when (arguments) {
      is RemainingTasksArguments.AllForOrg -> {
        val orgNum = arguments.orgNum
        orgDataSource
          .observeRemainingTasksByOrgNum(orgNum = orgNum)
          .combine(hideCompletedTasksFlow) { taskResult, hideCompleted ->
            val orgTitle = remoteSource.fetchTitle(RemainingTasksArguments.AllForOrg(orgNum))
            taskResult.unwrap(title = orgTitle) { data ->
              remoteSource.fetchSummary(orgNum, data, hideCompleted)
            }
          }
      }
      is RemainingTasksAllArguments ->
        jobDataSource.currentJobFlow.flatMapLatest { jobResult ->
          if (jobResult != null) {
            // These values stay fixed for one job. flatMapLatest cancels the previous inner flow
            // when a new job arrives, so the old job's data stops emitting.
            val jobOrgNum = jobResult.orgNum
            val jobOrderId = jobResult.orderId
            // combine emits nothing until all three flows have emitted once. distinctUntilChanged
            // keeps an equal filter value from causing another fetchTasks.
            combine(
              orgDataSource.observeRemainingTasks(jobOrgNum, jobOrderId),
              jobSource.observeFeatures(jobOrgNum).combine(taskDataSource.observeOrderStatus(jobOrgNum, jobOrderId)) { theJob, orderStatus ->
                SkogdataFilterLambda()(FeatureSource(theJob), orderStatus)
              }.distinctUntilChanged(),
              hideCompletedTasksFlow,
            ) { taskResult, orderCached, hideCompleted ->
              val orgTitle = remoteSource.fetchTitle(RemainingTasksAllArguments)
              taskResult.unwrap(
                title = orgTitle,
                contentModel = {
                  remoteSource.fetchTasks(jobOrgNum, jobOrderId, it, orderCached, hideCompleted)
                }
              )
            }
          } else {
            // This navigation runs on each null job emission, and then the inner flow emits a
            // single ErrorState.
            taskNotifier.navigateUp()
            flowOf(ErrorState("No job"))
          }
        }
    }
    // flowOn moves only the upstream work into the context ag.a() returns. onCompletion runs after
    // collection ends. Its cause is non-null on an exception or a cancellation, and the cause is
    // logged.
    return resultFlow
      .flowOn(ag.a())
      .onCompletion { error ->
        if (error == null) {
          Logger.log(logTag, "Done processing data")
        } else {
          Logger.log(logTag, "Done processing data", error)
        }
      }
  }

  fun handleIntent(intent: NavigateTo) {
    Logger.log(logTag, "Intent: $intent")
    // The intent is logged before navigating, so the log records it even if navigation throws.
    taskNotifier.navigate(intent.destination)
  }

  /**
   * Maps a Result2 into a ModelResult that carries the title. The suspending contentModel runs
   * only for SuccessResult, so errors and loading never trigger a fetch.
   */
  private suspend fun Result2<RemainingTasksDto>.unwrap(
    title: String,
    contentModel: suspend (RemainingTasksDto) -> RemainingTasksUiModel,
  ): ModelResult<RemainingTasksUiModel> = when (this) {
    is ErrorResult -> toModelResult(title)
    // LoadingResult is matched as a single object, not by type.
    LoadingResult -> LoadingState(title = title)
    is SuccessResult -> SuccessResult2(contentModel(data), title = title)
  }
}
