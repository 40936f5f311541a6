/*
 * Gathers the whole key-figures detail screen state: a per-assortment flag and one UiResult per
 * section, so each section can succeed or be empty on its own.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

data class KeyFiguresDetailUiModel(
    val isPerAssortment: Boolean,
    val productionResult: UiResult<ProductionCards>,
    val productionChartResult: UiResult<ProductionChartUi>,
    val measurementResult: UiResult<MeasurementCard>,
    val wreckedResult: UiResult<TextValueCard>,
    val downgradeResult: UiResult<TextValueCard>,
    val pickupLocationResult: UiResult<InfoCard>,
    val measuringTickets: UiResult<MeasuringTicketsCard>
)
