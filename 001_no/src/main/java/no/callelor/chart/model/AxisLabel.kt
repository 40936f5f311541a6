/*
 * Sealed base for axis label kinds, such as the date-based DateFrom.
 */
package no.callelor.chart.model

sealed class AxisLabel
