/*
 * Wraps an optional line chart as the production chart section's data.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

import no.callelor.chart.model.LineChartUi as ChartData

data class ProductionChartUi(
    val lineChartUi: ChartData?
) {
    override fun toString(): String = "ProductionChart(lineChartUi=$lineChartUi)"
}
