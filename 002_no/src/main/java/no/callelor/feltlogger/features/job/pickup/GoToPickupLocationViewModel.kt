/*
 * Screen model that exposes the holder's pickup-location stream as UI state and forwards user
 * intents to the holder on the model's coroutine scope.
 */
package no.callelor.feltlogger.features.job.pickup

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.LoadingState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.pickup.model.GoToPickupLocationUiModel
import no.callelor.feltlogger.features.job.pickup.model.PickupIntent
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class GoToPickupLocationViewModel(
  internal val holder: JobStateHolder,
) : ScopedScreenModel() {
  /**
   * The state starts as LoadingState. WhileSubscribed(5000) keeps the upstream running for five
   * seconds after the last collector leaves, so a short gap does not restart loading.
   */
  val state: StateFlow<ModelResult<GoToPickupLocationUiModel>> =
    holder.jobs.stateIn(
      scope = scope,
      started = SharingStarted.WhileSubscribed(5000),
      initialValue = LoadingState(),
    )

  fun onAction(action: PickupIntent) {
    scope.launch {
      holder.handleAction(action)
    }
  }
}
