/*
 * One chart series: its points, a LabelMode style and an optional legend name.
 */
package no.callelor.chart.model

data class Points(val pointList: List<Point>, val style: LabelMode, val legendName: String?)
