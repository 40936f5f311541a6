/*
 * Exposes the production reports for one customer, forest and property as a StateFlow held in the
 * screen model's scope.
 */
package no.callelor.feltlogger.features.map.productionreport

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import no.callelor.common.model.LoadingState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.map.productionreport.uimodel.MapProductionReportUiModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class ProductionReportRepository(
  private val reportApi: ProductionReportApi,
) : ScopedScreenModel() {

  /**
   * Each call builds a new StateFlow that begins as LoadingState. The upstream keeps running for
   * 5000 ms after the last subscriber leaves, so resubscribing within that time does not restart
   * it.
   */
  fun fetchProductionReports(
    customerId: String,
    forestId: String,
    propertyId: String,
  ): StateFlow<ModelResult<MapProductionReportUiModel>> =
    reportApi
      .fetch(customerId, forestId, propertyId)
      .stateIn(scope, SharingStarted.WhileSubscribed(5000), LoadingState())
}
