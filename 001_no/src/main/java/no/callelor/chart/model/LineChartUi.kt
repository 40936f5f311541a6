/*
 * Line chart state with several point series plus vertical and horizontal axes.
 */
package no.callelor.chart.model

data class LineChartUi(
    val points: List<Points>,
    val yAxis: Axis,
    val xAxis: Axis,
)
