/*
 * Wraps an optional donut chart as the measurement section's data.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

import no.callelor.donutchart.model.DonutChartUi as DonutChart

data class MeasurementCard(
    val donutChart: DonutChart?
) {
    override fun toString(): String = "Measurement(donutChart=$donutChart)"
}
