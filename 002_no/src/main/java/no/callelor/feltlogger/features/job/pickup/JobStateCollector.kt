/*
 * Maps each upstream result to a UI state and passes it to the downstream collector. Errors become
 * ErrorState2 with a readable message, loading stays loading, and success data is turned into a
 * GoToPickupLocationUiModel through the holder's loader.
 */
package no.callelor.feltlogger.features.job.pickup

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.PickupLocationResult
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.LoadingState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.SuccessResult2
import no.callelor.feltlogger.features.job.pickup.model.GoToPickupLocationUiModel
import no.callelor.service.ErrorMessages

class JobStateCollector<T>(
  private val collector: FlowCollector<ModelResult<GoToPickupLocationUiModel>>,
  private val holder: JobStateHolder,
) : FlowCollector<T> {
  /**
   * Every value must be a Result2, or the cast throws. Success data must also be a
   * PickupLocationResult.
   */
  override suspend fun emit(value: T) {
    collector.emit(
      value = when (val result = value as Result2<*>) {
        is ErrorResult -> ErrorState2(
          message = ErrorMessages.messageOf(cause = result.exception),
          cause = result.exception,
        )

        LoadingResult -> LoadingState()
        is SuccessResult -> SuccessResult2(
          uiModel = holder.api.loadPickupLocations(result.data as PickupLocationResult),
        )
      }
    )
  }
}
