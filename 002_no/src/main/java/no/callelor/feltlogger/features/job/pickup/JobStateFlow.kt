/*
 * Cold flow: on each collect, it collects the upstream pickup-location results through a new
 * JobStateCollector. Each collector therefore gets its own mapped stream of UI states, and nothing
 * is cached.
 */
package no.callelor.feltlogger.features.job.pickup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.PickupLocationResult
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result2
import no.callelor.feltlogger.features.job.pickup.model.GoToPickupLocationUiModel

class JobStateFlow(
  private val upstream: Flow<Result2<PickupLocationResult>>,
  private val holder: JobStateHolder,
) : Flow<ModelResult<GoToPickupLocationUiModel>> {
  override suspend fun collect(
    collector: FlowCollector<ModelResult<GoToPickupLocationUiModel>>,
  ) {
    upstream.collect(
      JobStateCollector(
        collector = collector,
        holder = holder,
      )
    )
  }
}
