/*
 * One chart point with float coordinates and a text description.
 */
package no.callelor.chart.model

data class Point(val x: Float, val y: Float, val description: String)
