/*
 * Turns each loading, error or success result for production reports into the matching UI state
 * and passes it to a downstream collector. Every state's title or header comes from the volume
 * selection loaded through the api's mapper. A success whose report holds neither an area nor a
 * total report becomes an empty state instead.
 */
package no.callelor.feltlogger.features.map.productionreport

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.DataResult
import no.callelor.common.model.EmptyState
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.ErrorState
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.LoadingState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.SuccessState
import no.callelor.feltlogger.features.map.productionreport.uimodel.MapProductionReportUiModel
import no.callelor.service.ErrorMessages

class ProductionReportCollector<T : DataResult<ProductionReportsDto>>(
  private val downstream: FlowCollector<ModelResult<MapProductionReportUiModel>>,
  private val reportApi: ProductionReportApi,
) : FlowCollector<T> {

  /**
   * Each incoming value leads to exactly one downstream emit, and only after the mapped state is
   * fully built.
   */
  override suspend fun emit(value: T) {
    val mappedResult: ModelResult<MapProductionReportUiModel> = when (val result: DataResult<ProductionReportsDto> = value) {
      is LoadingResult -> {
        val volumeSelection = reportApi.mapper.loadVolumeSelection()
        LoadingState(title = volumeSelection)
      }
      is ErrorResult -> {
        val volumeSelection = reportApi.mapper.loadVolumeSelection()
        val exception = result.exception
        // The shown message is derived from the exception; the exception itself is also kept in
        // the state.
        val errorMessage = ErrorMessages.messageFor(result.exception)
        ErrorState(
          message = errorMessage,
          exception = exception,
          title = volumeSelection,
        )
      }
      is SuccessResult -> {
        val productionReport = result.data
        // Neither a report for the area nor a total: show the empty state
        if (productionReport.mapReport == null && productionReport.totalReport == null) {
          val volumeSelection = reportApi.mapper.loadVolumeSelection()
          // Only the empty state loads the volume total, which it uses as its subtitle.
          val volumeTotal = reportApi.mapper.loadVolumeTotal()
          EmptyState(
            header = volumeSelection,
            subtitle = volumeTotal,
          )
        } else {
          // Here at least one of mapReport or totalReport is non-null, so mapUiModel may still get
          // one of them as null.
          val volumeSelection = reportApi.mapper.loadVolumeSelection()
          val model = reportApi.mapper.mapUiModel(productionReport)
          SuccessState(
            data = model,
            header = volumeSelection,
          )
        }
      }
    }

    downstream.emit(mappedResult)
  }
}
