/*
 * Holds the pickup-location state for the current job and handles pickup intents. jobs follows the
 * current-job stream and, for each job, switches to a JobStateFlow over that job's pickup
 * locations. handleAction works on the session to navigate.
 */
package no.callelor.feltlogger.features.job.pickup

import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2 as SkogdataJobSource
import no.callelor.feltlogger.datasources.skogdata.pickup.PickupLocationDataSource
import no.callelor.feltlogger.features.job.pickup.model.GoToPickupLocationUiModel
import no.callelor.feltlogger.features.job.pickup.model.PickupIntent
import no.callelor.feltlogger.features.job.pickup.model.PickupLocationLoader

class JobStateHolder(
  internal val api: PickupLocationLoader,
  private val localSource: PickupLocationDataSource,
  private val jobSource: SkogdataJobSource,
  private val loadingState: AuthSession,
) {

  /**
   * flatMapLatest cancels the previous job's pickup stream when a new job arrives, so results for
   * an old job stop being mapped.
   */
  val jobs: Flow<ModelResult<GoToPickupLocationUiModel>> = jobSource.getCurrentJobFlow().flatMapLatest { job ->
    when (job) {
      // With no current job, the session is cleared and a single ErrorState2 is emitted.
      null -> {
        loadingState.clear()
        flowOf(ErrorState2("No job"))
      }

      else -> JobStateFlow(
        upstream = localSource.fetchPickupLocations(
          orgNum = job.orgNum, orderId = job.orderId
        ),
        holder = this,
      )
    }
  }.flowOn(ag.a())

  fun handleAction(action: PickupIntent) {
    return when (action) {
      is PickupIntent.NavigateTo -> {
        loadingState.clear()
        loadingState.navigate(action.destination)
      }
    }
  }
}
