/*
 * Turns the repository's volume stream for one argument into screen state, and forwards user
 * actions back to the repository. Both run in the inherited scope.
 */
package no.callelor.feltlogger.features.job.reportvolume

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import no.callelor.feltlogger.pickup.ReportAction
import no.callelor.feltlogger.pickup.ReportVolumeUiModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class ReportVolumeJob(
  private val repository: ReportVolumeRepository,
  private val argument: ReportVolumeArgument,
) : ScopedScreenModel() {

  /**
   * The upstream stays active for 5 seconds after the last subscriber leaves, so a brief gap in
   * collection does not restart observation.
   */
  val state: StateFlow<ModelResult<ReportVolumeUiModel>> = repository.observeVolumes(argument)
    .stateIn(scope, SharingStarted.WhileSubscribed(5000), BoxName())

  fun handleIntent(intent: ReportAction) {
    // Each intent gets its own coroutine, so this returns at once and intents may overlap.
    scope.launch { repository.handleIntent(intent) }
  }
}
