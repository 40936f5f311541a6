/*
 * Pairs an axis label with the numeric range the axis spans.
 */
package no.callelor.chart.model

data class Axis(
    val label: AxisLabel,
    val range: Range
)
